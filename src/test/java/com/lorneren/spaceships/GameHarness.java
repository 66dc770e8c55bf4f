/*
 * Sets up libGDX before each test so the real SpaceShipsGame runs without a window. Files and
 * audio use the headless backend, and GL and Graphics are Mockito mocks with a fixed 480x800 size
 * and 1/60 s frames. Input is a mock whose processor is captured whenever a screen sets one.
 * Preferences are files in a temporary folder made for each test, so saves can be reloaded and
 * don't carry between tests. The random seed is fixed so spawns repeat. Tests then start the game,
 * walk the menu to a level, drive frames and touches, and find actors on stages.
 */
package com.lorneren.spaceships;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyFloat;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.io.File;
import java.nio.IntBuffer;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.mockito.ArgumentCaptor;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.headless.HeadlessFiles;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.badlogic.gdx.backends.headless.mock.audio.MockAudio;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Runs the real game on libGDX's headless pieces: GL is a mock, the window is 480x800, input is a
 * mock the tests press, and preferences are files in a fresh folder for each test.
 */
public abstract class GameHarness {
	protected Application app;
	protected Input input;
	protected InputProcessor processor;
	protected SpaceShipsGame game;
	protected File prefsDir;

	@Before
	public void setUpGdx() throws Exception {
		GdxNativesLoader.load();
		MathUtils.random.setSeed(7);
		Gdx.files = new HeadlessFiles();
		Gdx.audio = new MockAudio();
		GL20 gl = mock(GL20.class);
		// Nonzero shader and program ids, with status 1 for compile and link, let the shader
		// programs that batches and fonts create pass their checks.
		when(gl.glCreateShader(anyInt())).thenReturn(1);
		when(gl.glCreateProgram()).thenReturn(1);
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetShaderiv(anyInt(), anyInt(), any(IntBuffer.class));
		doAnswer(i -> ((IntBuffer) i.getArgument(2)).put(0, 1)).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any(IntBuffer.class));
		Gdx.gl = Gdx.gl20 = gl;
		Graphics graphics = mock(Graphics.class);
		when(graphics.getWidth()).thenReturn(480);
		when(graphics.getHeight()).thenReturn(800);
		when(graphics.getBackBufferWidth()).thenReturn(480);
		when(graphics.getBackBufferHeight()).thenReturn(800);
		when(graphics.getDeltaTime()).thenReturn(1 / 60f);
		Gdx.graphics = graphics;
		input = mock(Input.class);
		// Every setInputProcessor call is captured, so processor is always the last screen's.
		doAnswer(i -> processor = i.getArgument(0)).when(input).setInputProcessor(any());
		Gdx.input = input;
		prefsDir = Files.createTempDirectory("prefs").toFile();
		app = mock(Application.class);
		when(app.getType()).thenReturn(Application.ApplicationType.Desktop);
		when(app.getInput()).thenReturn(input);
		// Each preferences name maps to its own file in prefsDir.
		when(app.getPreferences(anyString())).thenAnswer(i -> new HeadlessPreferences(Gdx.files.absolute(new File(prefsDir, i.getArgument(0)).getPath())));
		Gdx.app = app;
	}

	/** Starts the game as a launcher does, with the no-argument constructor. */
	protected void start() {
		game = new SpaceShipsGame();
		game.create();
		game.resize(480, 800);
		game.render();
	}

	/** From the menu: Play, then the level's button on the level select. */
	protected GameScreen play(int level) {
		start();
		// Window (240, 435) is the menu's Play button; the level buttons are 106 pixels apart from
		// x 134, e.g. level 2 is at 240.
		tap(240, 435);
		tap(134 + 106 * (level - 1), 392);
		return (GameScreen) game.getScreen();
	}

	/** Ends the play: an asteroid meets the ship with its last health. */
	protected static void gameOver(TrafficGame world) {
		// With 10 health left, the one hit brings it to 0.
		world.health = 10;
		hitShip(world);
	}

	protected static void hitShip(TrafficGame world) {
		// Placed 60 units into the ship, so it overlaps the ship at the next checkHits.
		Asteroid asteroid = new Asteroid(world.spaceship.getX() + 60, world.spaceship.getY() + 60);
		world.asteroids.add(asteroid);
		world.addActor(asteroid);
		// A short act runs checkHits once without moving anything far.
		world.act(0.01f);
	}

	protected void frames(int n) {
		for (int i = 0; i < n; i++) game.render();
	}

	/** A touch polled by the screens' update(): pressed for one frame at window pixel (x, y). */
	protected void touchPolled(int x, int y) {
		// justTouched stays true for this one render only, so the following frames see no touch.
		when(input.justTouched()).thenReturn(true);
		when(input.getX()).thenReturn(x);
		when(input.getY()).thenReturn(y);
		game.render();
		when(input.justTouched()).thenReturn(false);
	}

	/** A tap through the screen's input processor at window pixel (x, y), polled in the next frame too. */
	protected void tap(float x, float y) {
		// touchDown and touchUp go to the captured processor, which scene2d buttons need; the
		// polled touch then covers screens that read Gdx.input in update.
		processor.touchDown((int) x, (int) y, 0, Input.Buttons.LEFT);
		processor.touchUp((int) x, (int) y, 0, Input.Buttons.LEFT);
		touchPolled((int) x, (int) y);
	}

	/** A tap at the centre of an actor on a stage. */
	protected void tap(Actor actor) {
		// The actor's centre goes to stage coordinates and then to window pixels with y growing
		// down, which is what tap(x, y) takes.
		Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		actor.getStage().stageToScreenCoordinates(p);
		tap(p.x, p.y);
	}

	/**
	 * Searches depth first, through nested groups such as windows and tables.
	 */
	protected static <T> Array<T> find(Group group, Class<T> type) {
		Array<T> found = new Array<T>();
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor)) found.add(type.cast(actor));
			if (actor instanceof Group) found.addAll(find((Group) actor, type));
		}
		return found;
	}

	protected static TextButton button(Stage stage, String text) {
		for (TextButton b : find(stage.getRoot(), TextButton.class)) {
			if (b.getText().toString().equals(text)) return b;
		}
		// null when no button has that text.
		return null;
	}

	/** The texts a spied font has drawn. */
	protected static List<CharSequence> drawn(BitmapFont font) {
		ArgumentCaptor<CharSequence> text = ArgumentCaptor.forClass(CharSequence.class);
		// Fails when the font drew nothing; otherwise returns every text drawn since the font was
		// spied, in call order.
		verify(font, atLeastOnce()).draw(any(Batch.class), text.capture(), anyFloat(), anyFloat());
		return text.getAllValues();
	}
}
