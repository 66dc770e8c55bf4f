/*
 * Runs one level frame by frame. render clears the screen, draws the level's background, lets the
 * stage act and draw the TrafficGame world, draws the coins, score and health bar, and then calls
 * update. update does nothing while the world plays. On the first frame after the play stops, it
 * records the result once: unlocks, score and rating. After that it either waits out the explosion
 * and opens the level select, or polls touches on the game-over buttons. The constructor resets
 * the score and publishes this screen's stage through the static field. show sends input to the
 * stage first and then to a key handler that exits.
 */
package com.lorneren.spaceships;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import objects.Explosion;
import objects.GoldCoin;

/**
 * The play of one level: the world on its stage, the background, score and health bar, and what
 * follows the play: game over, or the level cleared.
 */
public class GameScreen implements Screen {
	/**
	 * Static and rewritten by every resize; a window wider than 3:5 gives less than 1, e.g.
	 * 600x800 gives 0.6 / 0.75 = 0.8.
	 */
	public static float factorAjusteHorizontal = 1;
	public static Stage stage;
	// This screen's own stage: stage above always holds the newest game screen's.
	private Stage escena;

	SpaceShipsGame gamelocal;
	/**
	 * A fixed camera over the WIDTH x HEIGHT area, used both to draw the HUD and to unproject
	 * touches in update, so drawn and touched rectangles share units.
	 */
	OrthographicCamera Guicam2;
	private SpriteBatch batch;
	TrafficGame trafficGame;
	Rating rating;
	Animacion animacion;
	// Touch areas of the game-over screen, in the 480x800 units they are drawn in.
	public Rectangle playagainlimites, highscoreslimites, backlimites;
	Vector3 touchpoint;
	/**
	 * Set once the play stops or the level is cleared; it splits update's one-time bookkeeping
	 * from the frames after it, and gates the game-over drawing.
	 */
	boolean finJuego = false;
	/**
	 * Whether the rating window was visible at the previous update; compared with the current
	 * state, it finds the frame the window closed.
	 */
	boolean ventanaAntes = false;
	/**
	 * Seconds since the cleared level was recorded, counted only after finJuego is set.
	 */
	float tiempoFin;

	public GameScreen(SpaceShipsGame game) {
		gamelocal = game;
		// Because the score is reset here, every new game screen, play again included, starts from
		// 0.
		gamelocal.score = 0;
		Guicam2 = new OrthographicCamera(SpaceShipsGame.WIDTH, SpaceShipsGame.HEIGHT);
		Guicam2.position.set(SpaceShipsGame.WIDTH / 2, SpaceShipsGame.HEIGHT / 2, 0);
		batch = new SpriteBatch();
		playagainlimites = new Rectangle(140, 260, 200, 80);
		highscoreslimites = new Rectangle(140, 160, 200, 80);
		backlimites = new Rectangle(40, 40, 80, 80);
		touchpoint = new Vector3();
		animacion = new Animacion();

		// The stretch viewport maps any window onto the same WIDTH x HEIGHT world, so actor
		// coordinates never depend on the window size.
		escena = new Stage(new StretchViewport(SpaceShipsGame.WIDTH, SpaceShipsGame.HEIGHT));
		stage = escena;
		// Creating the world replaces TrafficGame's static laser and enemy arrays, so objects of
		// an earlier screen stop being tracked.
		trafficGame = new TrafficGame(game);
		escena.addActor(trafficGame);
		rating = new Rating();
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		Guicam2.update();
		batch.setProjectionMatrix(Guicam2.combined);
		batch.begin();
		// This is SpaceShipsGame's level number, not the Stage field; levels 1 and 2 have one
		// image each, and any other level stacks a second image over the lower half.
		switch (SpaceShipsGame.stage) {
			case 1:
				batch.draw(Assets.galaxy, 0, 0, SpaceShipsGame.WIDTH, SpaceShipsGame.HEIGHT);
				break;
			case 2:
				batch.draw(Assets.planetsunrise, 0, 0, SpaceShipsGame.WIDTH, SpaceShipsGame.HEIGHT);
				break;
			default:
				batch.draw(Assets.bg_spacialanomaly1, 0, 0, SpaceShipsGame.WIDTH, SpaceShipsGame.HEIGHT);
				batch.draw(Assets.bg_spacialanomaly2, 0, 0, SpaceShipsGame.WIDTH, SpaceShipsGame.HEIGHT / 2);
				break;
		}
		batch.end();

		// The stage acts before it draws, so this frame's spawns, moves and hits are shown; coins
		// are not actors and are drawn after it, on top.
		escena.act(delta);
		escena.draw();
		// Each coin begins and ends its own batch.
		for (GoldCoin coin : trafficGame.coins) {
			coin.render(batch);
		}

		batch.begin();
		Assets.defaultNormal.draw(batch, "Score: " + gamelocal.score, 300, 785);
		batch.draw(Assets.healtBarFrame, 20, 760, 200, 24);
		// The fill scales from 196 wide at 100 health, and health below 0 is clamped so the width
		// never goes negative, e.g. 45 health gives 196 * 45 / 100 = 88.2.
		batch.draw(barraSalud(), 22, 762, 196 * Math.max(trafficGame.health, 0) / 100, 20);
		// The rating window is on the stage, so the game-over screen waits until it is closed.
		if (finJuego && !trafficGame.nivelSuperado && !rating.ventanaVisible) {
			batch.draw(Assets.gameover, 40, 480, 400, 150);
			// As AfterPlayTest checks, the shown score rises over the frames from 0 to its final
			// value.
			Assets.defaultBig.draw(batch, animacion.animar_texto_velocimetro(String.valueOf(gamelocal.score), 0, 0, delta), 200, 420);
			batch.draw(Assets.playagain, playagainlimites.x, playagainlimites.y, playagainlimites.width, playagainlimites.height);
			batch.draw(Assets.boton_highscores, highscoreslimites.x, highscoreslimites.y, highscoreslimites.width, highscoreslimites.height);
			batch.draw(Assets.flechaizquierda, backlimites.x, backlimites.y, backlimites.width, backlimites.height);
		}
		batch.end();

		// update runs after this frame is drawn, so whatever it handles shows from the next frame
		// on.
		update(delta);
	}

	/** The bar's image by the health left: green, then yellow, then red. */
	TextureRegion barraSalud() {
		// Health exactly 60 is yellow and exactly 30 is red, because both tests are strict.
		if (trafficGame.health > 60) return Assets.healthBar;
		if (trafficGame.health > 30) return Assets.healthBar_yellow;
		return Assets.healthBar_red;
	}

	public void update(float delta) {
		// A cleared level falls through even while jugando is still true, because the play goes on
		// during the explosion.
		if (trafficGame.jugando && !trafficGame.nivelSuperado) return;
		if (!finJuego) {
			// Set first so the saves below run only once per screen.
			finJuego = true;
			// Level 1 cleared opens level 2, level 2 cleared opens level 3.
			if (trafficGame.nivelSuperado && SpaceShipsGame.stage == 1) Preference.level2Completed = true;
			if (trafficGame.nivelSuperado && SpaceShipsGame.stage == 2) Preference.level3Completed = true;
			// Cleared levels and game overs both add the score before saving, so unlocks and
			// scores are written together.
			Preference.addScore(gamelocal.score);
			Preference.save();
			// Only a game over calls rate; a cleared level never brings up the rating window.
			if (!trafficGame.nivelSuperado) {
				rating.rate();
				// A new Rating reloads the count from the preferences, so it is saved here.
				Rating.save();
			}
			// Returning here leaves the buttons to later frames, so a touch in the frame the play
			// ended is not read as a press.
			return;
		}
		if (trafficGame.nivelSuperado) {
			// The level select opens once the big ship's explosion has played.
			tiempoFin += delta;
			// The timer starts at the update after the result was recorded, so the wait is one
			// frame longer than the explosion.
			if (tiempoFin > Explosion.EXPLOSION_LIVE_TIME) gamelocal.asignar_pantalla_selectLevel();
			return;
		}
		// A touch that closed the rating window in this frame opens nothing beneath it.
		boolean ventanaCerrada = !rating.ventanaVisible && !ventanaAntes;
		// E.g. on the update where the window goes from visible to hidden, ventanaAntes is still
		// true, so ventanaCerrada is false; only the following update accepts touches.
		ventanaAntes = rating.ventanaVisible;
		if (Gdx.input.justTouched() && ventanaCerrada) {
			// Window pixels, with y growing down, become 480x800 units with y up, the same units
			// as the rectangles.
			Guicam2.unproject(touchpoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			// The rectangles don't overlap, so at most one button is chosen; a touch outside all
			// three does nothing.
			if (playagainlimites.contains(touchpoint.x, touchpoint.y)) {
				gamelocal.asignar_pantalla();
			} else if (highscoreslimites.contains(touchpoint.x, touchpoint.y)) {
				gamelocal.asignar_pantalla_highscores();
			} else if (backlimites.contains(touchpoint.x, touchpoint.y)) {
				gamelocal.asignar_pantalla_inicial();
			}
		}
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the stage's camera on the world.
		escena.getViewport().update(width, height, true);
		// As in ScreenSelectLevel: 480x800 gives a factor of 1.
		factorAjusteHorizontal = ((float) 3 / 5) / ((float) width / height);
	}

	@Override
	public void show() {
		// Returns false so the key stays unhandled; Escape or Back exits from any point of the
		// play.
		InputProcessor backProcessor = new InputAdapter() {
			public boolean keyDown(int keycode) {
				if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
					Gdx.app.exit();
				}
				return false;
			}
		};
		// The stage comes first, so widgets on it, such as the rating window's buttons, get input
		// before the key handler.
		Gdx.input.setInputProcessor(new InputMultiplexer(escena, backProcessor));
	}

	@Override
	public void hide() {
		// The stage is disposed here, so a new instance is needed to show this screen again.
		escena.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// The stage is not disposed here but in hide.
		batch.dispose();
		rating.dispose();
	}
}
