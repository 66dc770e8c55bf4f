/*
 * Level selection menu. Background art and the back and quit hit boxes use Guicam, a 10x15 unit
 * camera. Text uses Guicam2, sized to SpaceShipsGame.WIDTH x HEIGHT. A scene2d Stage with a
 * stretch viewport of the same size holds three level buttons. Choosing a button writes the level
 * number to SpaceShipsGame.stage and then asks the game to switch screens. Levels 2 and 3 stay
 * locked unless their Preference flags are set. Each frame draws the art, then the stage, then the
 * labels, and only then polls touches.
 */
package pantallas;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.lorneren.spaceships.Assets;
import com.lorneren.spaceships.Preference;
import com.lorneren.spaceships.SpaceShipsGame;

public class ScreenSelectLevel implements Screen, InputProcessor
{
	/**
	 * Stage-clear state used for drawing comes from Preference, not from these fields.
	 */
	int cantidad_scores = 5;
	boolean stage2Cleared = true;
	boolean stage3Cleared = true;
	private Button btnLevel3;
	private Button btnLevel2;
	private Button btnLevel1;


	SpaceShipsGame gamelocal;
	OrthographicCamera Guicam,Guicam2;
	private SpriteBatch batch;
	public Rectangle backlimites, quitlimites;
	Vector3 touchpoint;
	float pantallaAncho,pantallaAlto,aspectRatio,factorAjusteHorizontal,newAspectRatio;
	Matrix4 projection;
	float elapsedtime;

	private Stage stage;

	public ScreenSelectLevel(SpaceShipsGame game)
	{
		gamelocal=game;
		Guicam=new OrthographicCamera(10,15);
		Guicam.position.set(5f, 7.5f, 0);
		
		Guicam2 = new OrthographicCamera(SpaceShipsGame.WIDTH, SpaceShipsGame.HEIGHT);
		Guicam2.position.set(SpaceShipsGame.WIDTH / 2, SpaceShipsGame.HEIGHT / 2, 0);
		
		batch=new SpriteBatch();
		
		// In Guicam units, this box spans x 0.5 to 2.5 and y 0.7 to 2.7. That encloses the back
		// arrow drawn at (1, 1.2) with size 1x1.
		backlimites=new Rectangle(0.5f, 0.7f, 2,2);
		// Encloses the quit icon drawn at (8, 1.2) with size 1x1. It does not overlap the back
		// box, so one tap can match at most one of them.
		quitlimites=new Rectangle(7.5f, 0.7f, 2,2);
		touchpoint=new Vector3();
		
		pantallaAncho = Gdx.graphics.getWidth();
		pantallaAlto = Gdx.graphics.getHeight();
		// This is 0.6 and serves as the reference width-to-height ratio in resize.
		aspectRatio = (float) 3/5;
		
        stage = new Stage();
       stage.setViewport(new StretchViewport(SpaceShipsGame.WIDTH, SpaceShipsGame.HEIGHT)); 
        
        
        stage.clear();
        
        // The stage must be set up before the buttons are added, because buildControlsLayer adds
        // its actors straight to it.
        buildControlsLayer();

        
	}
	
	public void render(float deltaTime) 
	{

		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		Guicam.update();
		Guicam2.update();
		
		batch.setProjectionMatrix(Guicam.combined);
		// First pass draws the background art in Guicam units. It is ended before stage.draw so
		// the stage's own batch does not run while this one is open.
		batch.begin();
		batch.disableBlending();
		batch.enableBlending();
		batch.draw(Assets.bg_spacialanomaly1, -1, 4, 9, 12);
		batch.draw(Assets.bg_spacialanomaly2, 3.5f, 0, 6.5f, 13);
		batch.draw(Assets.galaxy, 7, 11, 5, 7);
		batch.draw(Assets.nave_grande,2,1.5f,14,10.7f);
		batch.draw(Assets.titulo, 0.5f, 11.8f,9,1);
		batch.draw(Assets.fondogristrasparente, 0.5f, 6.1f,9,4.9f);
		batch.draw(Assets.flechaizquierda, 1, 1.2f,1,1);
		//Solo carga boton quit en caso no sea iOS.
		if(Gdx.app.getType() != Application.ApplicationType.iOS)
		{
		batch.draw(Assets.quit, 8, 1.2f,1,1);
		}
		batch.end();
		
		
		stage.act(deltaTime);
		stage.draw();
		
		batch.begin();
		// Label coordinates are in Guicam2's pixel-sized units, matching the stage's virtual size.
		batch.setProjectionMatrix(Guicam2.combined);
		//Dibuja Select Level y los numeros de nivel
		Assets.defaultBig.draw(batch, "Select Level", (SpaceShipsGame.WIDTH / 2) - (new GlyphLayout(Assets.defaultBig, "Select Level").width / 2), SpaceShipsGame.HEIGHT - 250f);
		// The level numbers sit 29 units right of each button's left edge: buttons at 86, 192 and
		// 298 get labels at 115, 221 and 327. Locked levels get no number.
		Assets.defaultBig.draw(batch, "1", 115, SpaceShipsGame.HEIGHT - 360f);
		if (Preference.level2Completed) {
			Assets.defaultBig.draw(batch, "2", 221, SpaceShipsGame.HEIGHT - 360f);
		}
		if (Preference.level3Completed) {
			Assets.defaultBig.draw(batch, "3", 327, SpaceShipsGame.HEIGHT - 360f);
		}
		batch.end();
		
		// Polled last: a screen switch here hides this screen and disposes its stage.
		update();
	}
	
	public void update()
	{
		Input input = Gdx.app.getInput();
		
		if (input.justTouched()) 
		{
			Guicam.unproject(touchpoint.set(input.getX(),input.getY(),0));
			
			//Solo si no es iOS se pulsara el boton quit
			if(quitlimites.contains(touchpoint.x, touchpoint.y)&& Gdx.app.getType() != Application.ApplicationType.iOS)
			{
				Gdx.app.exit();
			}
			
			if(backlimites.contains(touchpoint.x, touchpoint.y))
			{
				gamelocal.asignar_pantalla_inicial();
			}

		}
	}

	
	@Override
	public void dispose() {
		batch.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resize(int width, int height) 
	{
		// Passing true recenters the stage camera on the virtual area after a resize.
		stage.getViewport().update(width, height, true);
		
		newAspectRatio = (float) width / height;
		// Compares the new window ratio to 0.6. For example, a 480x800 window has a ratio of 0.6,
		// so the factor is 1.0.
		factorAjusteHorizontal = aspectRatio / newAspectRatio;
	}

	@Override
	public void show() {
		InputProcessor backProcessor = new InputAdapter() {
			public boolean keyDown(int keycode) {
				if(keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK)
				{
					Gdx.app.exit();
							
				}
				return false;
			}
		};
		// The stage gets events first so the buttons receive touches. The key handler returns
		// false, so it never consumes a key.
		InputMultiplexer multiplexer = new InputMultiplexer(stage,backProcessor);
		Gdx.input.setInputProcessor(multiplexer);
		// Without this, the Android back key would leave the app before the handler could act.
		Gdx.input.setCatchBackKey(true);
	}

	
	@Override
	public void hide() {
		stage.dispose();
	}

	@Override
	public void resume() {
	}
	
	/**
	 * Creates three 96x116 buttons spaced 106 units apart along y 350. Level 1 is always open.
	 * Levels 2 and 3 use the padlock image and are disabled when locked, and a disabled Button
	 * does not fire its ChangeListener.
	 */
	private void buildControlsLayer() 
	{
		//Style para boton de level 1
		Button.ButtonStyle level1Style = new Button.ButtonStyle();
		level1Style.up= new TextureRegionDrawable(Assets.botonLevelVerde);
		level1Style.down= new TextureRegionDrawable(Assets.botonLevelRojo);
		btnLevel1 = new Button(level1Style);
		btnLevel1.setPosition(86,350);
		btnLevel1.setWidth(96);
		btnLevel1.setHeight(116);
		stage.addActor(btnLevel1);
		btnLevel1.addListener(new ChangeListener() 
		{
			public void changed(ChangeEvent event, Actor actor) 
			{
				onStage1Selected();
			}
		});

		//Style para boton de level 2
		Button.ButtonStyle level2Style = new Button.ButtonStyle();
		if (Preference.level2Completed) 
		{
			level2Style.up= new TextureRegionDrawable(Assets.botonLevelVerde);
			
		} 
		else 
		{
			level2Style.up= new TextureRegionDrawable(Assets.candado);
		}
		level2Style.down= new TextureRegionDrawable(Assets.botonLevelRojo);
		btnLevel2 = new Button(level2Style);
		btnLevel2.setPosition(192, 350);
		btnLevel2.setWidth(96);
		btnLevel2.setHeight(116);
		stage.addActor(btnLevel2);
		if (!Preference.level2Completed) 
		{
			btnLevel2.setDisabled(true);
		}
		btnLevel2.addListener(new ChangeListener() 
		{
			public void changed(ChangeEvent event, Actor actor) 
			{
				onStage2Selected();
			}
		});

		//Style para botón de level 3
		Button.ButtonStyle level3Style = new Button.ButtonStyle();
		if (Preference.level3Completed) 
		{
			level3Style.up= new TextureRegionDrawable(Assets.botonLevelVerde);
		} 
		else 
		{
			level3Style.up= new TextureRegionDrawable(Assets.candado);
		}
		level3Style.down= new TextureRegionDrawable(Assets.botonLevelRojo);
		btnLevel3 = new Button(level3Style);
		btnLevel3.setPosition(298, 350);
		btnLevel3.setWidth(96);
		btnLevel3.setHeight(116);
		stage.addActor(btnLevel3);
		if (!Preference.level3Completed) 
		{
			btnLevel3.setDisabled(true);
		}
		btnLevel3.addListener(new ChangeListener() 
		{
			public void changed(ChangeEvent event, Actor actor) 
			{
				onStage3Selected();
			}
		});

	}
	
private void onStage1Selected() 
{
	// The level number is set before the screen switch so that the next screen can read it.
	SpaceShipsGame.stage=1;
	gamelocal.asignar_pantalla();
}

private void onStage2Selected() 
{
	SpaceShipsGame.stage=2;
	gamelocal.asignar_pantalla();
}

private void onStage3Selected() 
{
	SpaceShipsGame.stage=3;
	gamelocal.asignar_pantalla();
}
	
	
	@Override
	public boolean keyDown(int keycode)
	{
		
		if(keycode == Input.Keys.BACK)
		{
		// This handler is not part of the multiplexer installed in show, so only that
		// multiplexer's key handling applies to this screen.
		Gdx.app.exit();
		}
		
		
		return false;
	}

	@Override
	public boolean keyTyped(char character) 
	{
		return false;
	}

	@Override
	public boolean keyUp(int keycode) 
	{
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) 
	{
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) 
	{
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button) 
	{
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) 
	{
		return false;
	}

	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) 
	{
		return false;
	}

	public InputProcessor getInputProcessor() {
		// Returns the stage, which is the processor the button clicks depend on.
		return stage;
	    }
	
}
