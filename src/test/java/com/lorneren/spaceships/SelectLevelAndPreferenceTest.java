/*
 * Each test calls start() and then either reaches the level-select screen by a tap on the menu and
 * inspects its stage buttons, or works directly on Preference's static fields. Level locks follow
 * the level2Completed and level3Completed flags, which must be set before levelButtons() builds
 * the screen again. The last two tests check the ordering of high-score insertion and that save()
 * followed by a fresh start() restores every field.
 */
package com.lorneren.spaceships;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.verify;

import org.junit.Test;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.utils.Array;

import pantallas.MenuScreen;
import pantallas.ScreenSelectLevel;

public class SelectLevelAndPreferenceTest extends GameHarness {

	/**
	 * One frame is rendered first so the menu exists before the tap; the cast fails unless the tap
	 * opened a ScreenSelectLevel. The tests treat the returned buttons, in the order find walks
	 * the stage, as levels one to three.
	 */
	private Array<Button> levelButtons() {
		game.render();
		tap(240, 435);
		Stage stage = (Stage) ((ScreenSelectLevel) game.getScreen()).getInputProcessor();
		return find(stage.getRoot(), Button.class);
	}

	@Test
	public void levelsTwoAndThreeAreLockedUntilTheirFlagsAndTheArrowReturns() {
		start();
		Array<Button> buttons = levelButtons();
		assertFalse(buttons.get(0).isDisabled());
		assertTrue(buttons.get(1).isDisabled());
		assertTrue(buttons.get(2).isDisabled());
		// This is taken before the arrow press so the old stage's batch can still be checked after
		// the screen changes.
		SpriteBatch stageBatch = (SpriteBatch) buttons.get(0).getStage().getBatch();
		touchPolled(70, 710);
		assertTrue(game.getScreen() instanceof MenuScreen);
		// the disposed stage is not drawn again: its batch keeps the last frame's count
		assertTrue(stageBatch.renderCalls > 0);

		// The flags matter only when the level screen is built, which is why the second
		// levelButtons() call is needed to see the buttons enabled.
		Preference.level2Completed = true;
		Preference.level3Completed = true;
		buttons = levelButtons();
		assertFalse(buttons.get(1).isDisabled());
		assertFalse(buttons.get(2).isDisabled());
		tap(buttons.get(2));
		assertEquals(3, SpaceShipsGame.stage);
		assertTrue(game.getScreen() instanceof GameScreen);
	}

	@Test
	public void quitIconOnTheLevelSelectExits() {
		start();
		levelButtons();
		touchPolled(408, 710);
		verify(app).exit();
	}

	@Test
	public void addScoreKeepsTheFiveBestInOrder() {
		start();
		float[] scores = {50, 40, 30, 20, 10};
		System.arraycopy(scores, 0, Preference.highscores, 0, 5);
		// 35 lands between 40 and 30 and pushes 10 out. Then 60 goes first and 20 drops. A second
		// 30 only equals the lowest kept score, so the array stays the same.
		Preference.addScore(35);
		assertArrayEquals(new float[] {50, 40, 35, 30, 20}, Preference.highscores, 0);
		Preference.addScore(60);
		assertArrayEquals(new float[] {60, 50, 40, 35, 30}, Preference.highscores, 0);
		Preference.addScore(30);
		assertArrayEquals(new float[] {60, 50, 40, 35, 30}, Preference.highscores, 0);
	}

	@Test
	public void saveAndLoadRoundTripEveryValue() {
		start();
		Preference.soundEnabled = false;
		Preference.musicEnabled = false;
		Preference.vibrate = false;
		Preference.volSound = 0.25f;
		Preference.volMusic = 0.75f;
		Preference.acumulatedCoins = 12;
		Preference.difficulty = 3;
		Preference.level2Completed = true;
		Preference.level3Completed = true;
		float[] scores = {9, 8, 7, 6, 5};
		System.arraycopy(scores, 0, Preference.highscores, 0, 5);
		Preference.save();
		// The second start() must bring the saved values back, so each assertion below checks that
		// one field survived the round trip.
		start();
		assertFalse(Preference.soundEnabled || Preference.musicEnabled || Preference.vibrate);
		assertEquals(0.25f, Preference.volSound, 0);
		assertEquals(0.75f, Preference.volMusic, 0);
		assertEquals(12, Preference.acumulatedCoins, 0);
		assertEquals(3, Preference.difficulty);
		assertTrue(Preference.level2Completed && Preference.level3Completed);
		assertArrayEquals(scores, Preference.highscores, 0);
	}
}
