/*
 * Shows the five stored high scores and a back arrow on a fixed 320x480 camera. The score lines
 * are built once from Preference.highscores in the constructor, so later score changes appear only
 * in a new instance. Each frame draws the lines, then polls for a tap, and a tap inside the
 * arrow's box returns to the start screen.
 */
package pantallas;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.lorneren.spaceships.Assets;
import com.lorneren.spaceships.Preference;
import com.lorneren.spaceships.SpaceShipsGame;

public class ScreenHighscores implements Screen {
	SpaceShipsGame gamelocal;
	OrthographicCamera Guicam2;
	Rectangle backBounds;
	Vector3 touchPoint;
	SpriteBatch batcher2;
	String highScores[];
	float xOffset = 0;

	public ScreenHighscores (SpaceShipsGame game) {
		gamelocal=game;
		Guicam2 = new OrthographicCamera(320, 480);
		Guicam2.position.set(320 / 2, 480 / 2, 0);
		// Matches the arrow drawn at (20, 40) in render, plus a margin around it, in camera units.
		backBounds = new Rectangle(20, 40, 50, 50);
		touchPoint = new Vector3();
		batcher2 = new SpriteBatch();
		highScores = new String[5];
		for (int i = 0; i < 5; i++) {
			highScores[i] = String.valueOf((i + 1)) + ". " + Preference.highscores[i];
			// Keeps the widest rendered line width so that all lines share one left edge.
			xOffset = Math.max(new GlyphLayout(Assets.defaultNormal, highScores[i]).width, xOffset);
		}
		// Centers the widest line on the 160 midline, plus half a space advance. For a widest
		// width of 100 and an advance of 10, the result is 160 - 50 + 5 = 115.
		xOffset = (320 / 2) - (xOffset / 2) + Assets.defaultNormal.getSpaceXadvance()/2;
	}

	public void update (float deltaTime) {
		if (Gdx.input.justTouched()) {
			// Converts pixel coordinates, which have y pointing down, into camera units so they
			// can be compared with backBounds.
			Guicam2.unproject(touchPoint.set(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (backBounds.contains(touchPoint.x, touchPoint.y)) gamelocal.asignar_pantalla_inicial();
		}
	}

	@Override
	public void render (float delta) {
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		Guicam2.update();
		batcher2.setProjectionMatrix(Guicam2.combined);
		batcher2.disableBlending();
		batcher2.begin();
		

		batcher2.end();

		batcher2.enableBlending();
		batcher2.begin();
		// Entry 5 is drawn lowest at y 230, and each earlier entry sits one line higher, so the
		// list reads 1 to 5 from the top down.
		float y = 230;
		for (int i = 4; i >= 0; i--) {
			Assets.defaultNormal.draw(batcher2, highScores[i], xOffset, y);
			y += Assets.defaultNormal.getLineHeight();
		}

		batcher2.draw(Assets.flechaizquierda, 20, 40);
		batcher2.end();

		update(delta);
		
	}

	@Override
	public void resize (int width, int height) {
	}

	@Override
	public void show () {
	}

	@Override
	public void hide () {
	}

	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {
		batcher2.dispose();
	}
}
