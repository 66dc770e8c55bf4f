/*
 * Plays games to their end on the headless harness and checks what follows. It covers the score
 * being recorded and saved, the counted-up score and the game-over buttons, and the high score
 * list. It also covers when the rating window appears and goes, and the unlocks after the big ship
 * falls. Touches are given in window pixels with y growing down, so a button at game y 260 to 340
 * is touched near window y 500.
 */
package com.lorneren.spaceships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.spy;

import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import pantallas.MenuScreen;
import pantallas.ScreenHighscores;
import pantallas.ScreenSelectLevel;

public class AfterPlayTest extends GameHarness {

	/**
	 * Two frames: in the first, update records the result; the second draws the game-over screen
	 * with no touch.
	 */
	private GameScreen endRun(GameScreen screen, int score) {
		game.score = score;
		gameOver(screen.trafficGame);
		frames(2);
		return screen;
	}

	private boolean ratingShown() {
		// The rating prompt is a Window on the newest game screen's stage.
		return find(GameScreen.stage.getRoot(), Window.class).size > 0;
	}

	@Test
	public void gameOverRecordsTheScoreCountsItUpAndOffersPlayAgainAndMenu() {
		GameScreen screen = endRun(play(1), 250);
		// Checked again after a reload, to show the score was saved as well as recorded.
		assertEquals(250, Preference.highscores[0], 0);
		Preference.highscores[0] = 0;
		Preference.load();
		assertEquals(250, Preference.highscores[0], 0);

		Assets.defaultBig = spy(Assets.defaultBig);
		frames(60);
		List<CharSequence> texts = drawn(Assets.defaultBig);
		assertEquals("0", texts.get(0).toString());
		assertTrue(texts.contains("2") && texts.contains("24") && texts.contains("250"));

		// Window (240, 500) is game (240, 300), inside play again.
		touchPolled(240, 500);
		assertTrue(game.getScreen() instanceof GameScreen);
		assertNotSame(screen, game.getScreen());
		assertEquals(0, game.score);
		assertTrue(((GameScreen) game.getScreen()).trafficGame.jugando);

		endRun((GameScreen) game.getScreen(), 10);
		// The second game over brings the rating window, which must be closed before the back
		// arrow at game (80, 80) can be touched.
		tap(button(GameScreen.stage, "No Thanks"));
		touchPolled(80, 720);
		assertTrue(game.getScreen() instanceof MenuScreen);
	}

	@Test
	public void highScoresOpenFromGameOverInOrderAndReturnToTheMenu() {
		GameScreen screen = play(1);
		System.arraycopy(new float[] {90, 70, 50, 30, 10}, 0, Preference.highscores, 0, 5);
		endRun(screen, 60);
		// Window y 600 is game y 200, inside the high scores button.
		touchPolled(240, 600);
		assertTrue(game.getScreen() instanceof ScreenHighscores);
		Assets.defaultNormal = spy(Assets.defaultNormal);
		game.render();
		List<CharSequence> texts = drawn(Assets.defaultNormal);
		// The lines are drawn from last to first, and 60 takes third place, between 70 and 50.
		assertEquals("1. 90.0", texts.get(4).toString());
		assertEquals("3. 60.0", texts.get(2).toString());
		assertEquals("5. 30.0", texts.get(0).toString());
		touchPolled(67, 692);
		assertTrue(game.getScreen() instanceof MenuScreen);
	}

	@Test
	public void ratingComesAtTheSecondGameOverAndEachButtonClosesIt() {
		GameScreen screen = endRun(play(1), 10);
		assertFalse(ratingShown());
		screen = endRun(play(1), 10);
		assertTrue(ratingShown() && screen.rating.ventanaVisible);
		// A touch on play again while the window shows changes nothing.
		touchPolled(240, 500);
		assertTrue(game.getScreen() == screen);
		tap(button(GameScreen.stage, "Remind me later"));
		assertFalse(ratingShown() || screen.rating.ventanaVisible);

		// After Remind me later, the next game over has no window and the one after it has.
		endRun(play(1), 10);
		assertFalse(ratingShown());
		screen = endRun(play(1), 10);
		assertTrue(ratingShown());
		tap(button(GameScreen.stage, "No Thanks"));
		assertFalse(ratingShown() || screen.rating.ventanaVisible);
		// After No Thanks, the window never comes back.
		endRun(play(1), 10);
		endRun(play(1), 10);
		assertFalse(ratingShown());

		// Resetting the saved rating state brings the window at the next game over; after Rate it
		// does not come again.
		Rating.yaCalifico = false;
		Rating.cantJuegos = 1;
		Rating.save();
		screen = endRun(play(1), 10);
		tap(button(GameScreen.stage, "Rate"));
		assertFalse(ratingShown() || screen.rating.ventanaVisible);
		endRun(play(1), 10);
		assertFalse(ratingShown());
	}

	@Test
	public void destroyingTheBigShipUnlocksTheNextLevel() {
		// Levels 1 and 2 each end at the big ship's last hit and open the level select.
		for (int level = 1; level <= 2; level++) {
			TrafficGame world = play(level).trafficGame;
			assertEquals(level, SpaceShipsGame.stage);
			// One long act passes the 40 s mark and spawns the big ship.
			world.act(TrafficGame.TIEMPO_NAVE_GRANDE + 1);
			// One hit short, so the laser below gives the last hit.
			world.bigEnemySpaceship.golpesrecibidos = world.bigEnemySpaceship.GOLPESSOPORTADOS - 1;
			world.bigEnemySpaceship.setY(700);
			world.act(0.001f);
			Laser laser = new Laser(world.bigEnemySpaceship.getX() + 146, 705);
			TrafficGame.lasers.add(laser);
			world.addActor(laser);
			// Seventy frames are enough for the explosion to end and for the screen to change.
			frames(70);
			assertNull(world.bigEnemySpaceship);
			assertTrue(game.getScreen() instanceof ScreenSelectLevel);
		}
		Preference.level2Completed = Preference.level3Completed = false;
		// A new game reloads the preferences, which now hold both unlocks.
		start();
		assertTrue(Preference.level2Completed && Preference.level3Completed);
	}
}
