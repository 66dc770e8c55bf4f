package pantallas;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.moveBy;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.touchable;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.CheckBox;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.ui.Stack;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.viewport.StretchViewport;
import com.lorneren.spaceships.Assets;
import com.lorneren.spaceships.Preference;
import com.lorneren.spaceships.SpaceShipsGame;

public class MenuScreen implements Screen, InputProcessor {
	
   // -- Constantes ---//
   int cantidad_scores = 5;
   String[] strDificultades = new String[] { "Novice", "Intermediate", "Expert" };
   
   //-- Referencias a SpiceShipsGame --//
   SpaceShipsGame gamelocal;

   //-- LIBGDX --//
   OrthographicCamera Guicam; // Camara de setilla
   private SpriteBatch batch;

   // - Limites de control - //
   public Rectangle soundlimites;
   public Rectangle quitlimites;
   
   // - Touches eventuales del control - //
   Vector3 touchpoint; 
   
   // - Control de tiempo - //
   float elapsedtime;
   
   // - Medida basada en Scaled 2D //
   float pantallaAncho, pantallaAlto;
   
   // - Objetos visuales del STAGE para dibujar //
   Matrix4 projection;

// ---- Libgdx Scene2D ---- //	   
   /** The skin used by the UI widgets. */
   private Skin skinLibgdx;
   /** The stage to hold the UI widgets. */
   private Stage stage;

   /** The checkbox to enable/disable sound effects. */
   private CheckBox chkSound;
   /** The slider to control sound effects volume. */
   private Slider sldSound;
   /** The checkbox to enable/disable background music. */
   private CheckBox chkMusic;
   /** The slider to control background music volume. */
   private Slider sldMusic;
   /** The checkbox to enable/disable vibrating. */
   private CheckBox chkVibrate;
   /** The entire menu Play button. */
   private Button btnMenuPlay;
   /** The entire menu Options button. */
   private Button btnMenuOptions;
   /** The entire menu More Games button. */
   private Button btnMenuMoreGames;
   /** The window containing the options. */
   private Window winOptions;
   /** The save button in the option window. */
   private TextButton btnWinOptSave;
   /** The cancel button in the option window. */
   private TextButton btnWinOptCancel;
   
   public MenuScreen(SpaceShipsGame game) {	   
	  gamelocal = game; 
	 	  
      // World units are 10 by 15, and the centre sits at (5, 7.5), so (0,0) is the bottom-left
      // corner. All batch.draw coordinates and the two touch rectangles use these units, not
      // pixels.
      Guicam = new OrthographicCamera(10, 15); 
	  Guicam.position.set(10 / 2f, 15 / 2f, 0); 
	  
	  batch = new SpriteBatch(); 
	  // The region (0.5..2.5, 0.7..2.7) surrounds the sound icon drawn at (1, 1.2) with size 1.
	  // The quit region (7.5..9.5, 0.7..2.7) does the same for the quit icon drawn at (8, 1.2).
	  soundlimites = new Rectangle(0.5f, 0.7f, 2f, 2f); 
	  quitlimites = new Rectangle(7.5f, 0.7f, 2f, 2f);
	  touchpoint = new Vector3();
	  
	  actualizarSonidos();	   

	  elapsedtime = 0;
	  
	  // These must be set before the build methods below, because every pad and size in the layout
	  // is a fraction of them.
	  pantallaAncho = Gdx.graphics.getWidth();
	  pantallaAlto = Gdx.graphics.getHeight();

// ---- Libgdx Scene2D ---- //	     
	  //=====LIBGDX SCENE2D =======//
	  skinLibgdx = new Skin(Gdx.files.internal("uiskin.json"), new TextureAtlas("images/uiskin.atlas"));

      // Both layers need skinLibgdx and the screen size first. The options window is hidden by a
      // zero-length action that runs on the first stage.act, and render calls act before draw, so
      // the window is never drawn visible.
      Table layerControls = buildControlsLayer();
      Table layerOptionsWindow = buildOptionsWindowLayer();

      stage = new Stage();
      stage.setViewport(new StretchViewport(Gdx.graphics.getWidth(), Gdx.graphics.getHeight()));
      stage.clear();
	  Stack stack = new Stack();
      Image fondo = new Image(Assets.fondogristrasparente);
      fondo.setSize(pantallaAncho / 1.11f, pantallaAlto / 2.8f);
      fondo.setPosition(pantallaAncho/20, pantallaAlto/5.12f);
           
      // Adding fondo before the stack keeps the translucent backdrop behind the menu buttons.
      stage.addActor(fondo);      
      stage.addActor(stack);      
	  stack.setSize(Gdx.graphics.getWidth(),Gdx.graphics.getHeight());			
	  stack.add(layerControls);      
      stage.addActor(layerOptionsWindow);      
   }
   
	@Override
	public void render(float deltaTime) {
	      Gdx.gl.glClearColor(0, 0, 0, 1);	       
	       Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
	
		 Guicam.update(); 
	     batch.setProjectionMatrix(Guicam.combined); 

	     batch.begin(); 
	     batch.disableBlending();
		 	     
	     elapsedtime += deltaTime;

	     batch.enableBlending();
		 
	     batch.draw(Assets.bg_spacialanomaly1, -1, 4, 9, 12);
	     batch.draw(Assets.bg_spacialanomaly2, 3.5f, 0, 6.5f, 13);
	     batch.draw(Assets.galaxy, 7, 11, 5, 7);	    
	     batch.draw(Assets.nave_grande, 2, 1.5f, 14, 10.7f);
	     batch.draw(Assets.titulo, 0.5f, 11.8f, 9, 1f);	
	     
	     if (Preference.soundEnabled || Preference.musicEnabled)
	    	 batch.draw(Assets.soundon, 1f, 1.2f, 1f, 1);
	     else
	    	 batch.draw(Assets.soundoff, 1f, 1.2f, 0.7f, 1);
	     
	     if (Gdx.app.getType() != Application.ApplicationType.iOS)
	    	 batch.draw(Assets.quit,8,1.2f,1,1);	     
	     
	     batch.end(); 
	     
	     // Polling runs after the sprite batch ends. Touches on the sound and quit icons are read
	     // here directly rather than through the stage.
	     update();    
	     
         stage.act(deltaTime);
         stage.draw();
	}
	
	public void update()
	{
		Input input = Gdx.app.getInput();
		
		// While the options window is open, its Save and Cancel buttons lie over the two icons'
		// regions, so raw touches are left to the window.
		if (input.justTouched() && !winOptions.isTouchable()) 
		{
			// Converts the pixel touch (origin top-left) into Guicam world units, so it can be
			// compared with the rectangles.
			Guicam.unproject(touchpoint.set(input.getX(), input.getY(), 0));
			
			if (quitlimites.contains(touchpoint.x, touchpoint.y))
			{
				// Matches render, which does not draw the quit icon on iOS. The region does
				// nothing there.
				if (Gdx.app.getType() != Application.ApplicationType.iOS)
					Gdx.app.exit();
			}
			
			if (soundlimites.contains(touchpoint.x, touchpoint.y))
			{
				habilitar_deshabilitarSonido();
			}
		}				
	}

	/**
	 * Sound and music are switched together. If either one is on, both go off, and the render icon
	 * shows "on" whenever either is on. Only music is paused or played here, since sound effects
	 * only read the flag.
	 */
	public void habilitar_deshabilitarSonido() {
		if (!Preference.soundEnabled && !Preference.musicEnabled) {
			Preference.soundEnabled = true;
			Preference.musicEnabled = true;
			Assets.music.setVolume(Preference.volMusic);
			Assets.music.play();
		} else {
			Preference.soundEnabled = false;
			Preference.musicEnabled = false;			
			Assets.music.pause();
		}
	}

	/**
	 * Only the music flag and volume are applied. volMusic is in 0..1, the same range as the
	 * options slider.
	 */
	public void actualizarSonidos() {
		if (Preference.musicEnabled) {
			Assets.music.setVolume(Preference.volMusic);
			Assets.music.play();
		} else {			
			Assets.music.pause();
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
	public void resize(int width, int height) {
		// Only the stage viewport follows the new size. Pads and sizes computed when the tables
		// were built are not recomputed.
		stage.getViewport().update(width, height, true);
		pantallaAncho = width;
	    pantallaAlto = height;
	}

	@Override
	public void show() {
		InputProcessor backProcessor = new InputAdapter() {
			@Override
			public boolean keyDown(int keycode) {				
				if (keycode == Input.Keys.ESCAPE || keycode == Input.Keys.BACK) {
					Gdx.app.exit();
				}
				return false;
			}
		};
		// The stage comes first so its widgets get events first. backProcessor returns false, so
		// the key is still not consumed.
		InputMultiplexer multiplexer = new InputMultiplexer(stage,
				backProcessor);
		Gdx.input.setInputProcessor(multiplexer);
		// Without this, Android's back key would be handled by the system and never reach keyDown.
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void hide() {
		// After hide the stage and skin are disposed, so this instance cannot be shown again. A
		// new MenuScreen is needed.
		stage.dispose();
		skinLibgdx.dispose();
	}

	@Override
	public void resume() {
	}
	

	/**
	 * Builds the layer with the main menu buttons
	 * 
	 * @return The UI table
	 */
	private Table buildControlsLayer() {

		Table layer = new Table();

		layer.padTop(pantallaAlto / 4f);

		// New Game

		Button.ButtonStyle Playstyle = new Button.ButtonStyle();
		Playstyle.up = new TextureRegionDrawable(Assets.play);
		Playstyle.down = new TextureRegionDrawable(Assets.play_down);
		btnMenuPlay = new Button(Playstyle);
		// Integer division happens before scaling. Example: width 800 gives 800 / 3 = 266, and 266
		// * 2 = 532 px.
		layer.add(btnMenuPlay).padTop(pantallaAlto / 80)
				.size(Gdx.graphics.getWidth() / 3 * 2,
						Gdx.graphics.getHeight() / 11);
		btnMenuPlay.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				onPlayClicked();
			}
		});
		layer.row();

		// Options
		Button.ButtonStyle Optionsstyle = new Button.ButtonStyle();
		Optionsstyle.up = new TextureRegionDrawable(Assets.settings);
		Optionsstyle.down = new TextureRegionDrawable(Assets.settings_down);
		btnMenuOptions = new Button(Optionsstyle);
		// With width 800: 266 * 1.8 = 478.8 px.
		layer.add(btnMenuOptions).padTop(pantallaAlto / 60)
				.size(Gdx.graphics.getWidth() / 3 * 1.8f,
						Gdx.graphics.getHeight() / 13);
		btnMenuOptions.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				onOptionsClicked();
			}
		});
		layer.row();

		// More Games
		Button.ButtonStyle MoreGamesstyle = new Button.ButtonStyle();
		MoreGamesstyle.up = new TextureRegionDrawable(Assets.moregames);
		MoreGamesstyle.down = new TextureRegionDrawable(Assets.moregames_down);
		btnMenuMoreGames = new Button(MoreGamesstyle);
		layer.add(btnMenuMoreGames).padTop(pantallaAlto / 140)
				.size(Gdx.graphics.getWidth() / 3 * 1.8f,
						Gdx.graphics.getHeight() / 13);
		btnMenuMoreGames.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				onMoreGamesClicked();
			}
		});
		return layer;
	}

	/**
	 * Builds the UI elements within the audio settings box
	 * 
	 * @return The UI table
	 */
	private Table buildOptWinAudioSettings() {
		Table tbl = new Table();
		// + Title: "Audio"
		tbl.setTransform(true);
		tbl.pad(pantallaAlto / 80, pantallaAncho / 48, pantallaAlto / 80,
				pantallaAncho / 48);
		tbl.add(new Label("Audio", skinLibgdx, "default-font", Color.ORANGE))
				.colspan(3);
		tbl.row();
		tbl.columnDefaults(0).padRight(pantallaAncho / 48);
		tbl.columnDefaults(1).padRight(pantallaAncho / 48);
		// + Checkbox, "Sound" label, sound volume slider
		chkSound = new CheckBox("", skinLibgdx);
		tbl.add(chkSound).width(pantallaAncho / 8)
				.height(pantallaAlto / 13);
		tbl.add(new Label("Sound", skinLibgdx));
		// Range 0..1 in steps of 0.1, matching the volume stored in Preference and passed to
		// Music.setVolume.
		sldSound = new Slider(0f, 1f, 0.1f, false, skinLibgdx);
		tbl.add(sldSound).height(pantallaAlto / 13);
		tbl.row();
		// + Checkbox, "Music" label, music volume slider
		chkMusic = new CheckBox("", skinLibgdx);
		tbl.add(chkMusic).width(pantallaAncho / 8)
				.height(pantallaAlto / 13);
		tbl.add(new Label("Music", skinLibgdx));
		sldMusic = new Slider(0f, 1f, 0.1f, false, skinLibgdx);
		tbl.add(sldMusic).height(pantallaAncho/8);
		tbl.row();

		return tbl;
	}

	/**
	 * Builds the UI elements for vibration selection
	 * 
	 * @return The UI table
	 */
	private Table buildOptWinVibrateSelection() {
		Table tbl = new Table();
		tbl.setTransform(true);

		// + Title: "Vibration"
		tbl.pad(pantallaAlto / 80, pantallaAncho / 48,
				pantallaAlto / 80, pantallaAncho / 48);
		tbl.add(
				new Label("Vibration", skinLibgdx, "default-font", Color.ORANGE))
				.colspan(2).padBottom(10);
		tbl.row();

		// + Checkbox, "Vibrate" label
		tbl.columnDefaults(0).padRight(10);
		tbl.columnDefaults(1).padRight(10);
		chkVibrate = new CheckBox("", skinLibgdx);
		tbl.add(new Label("Vibrate", skinLibgdx)).padLeft(pantallaAncho / 16);
		tbl.add(chkVibrate).padLeft(pantallaAncho/6.85f).width(pantallaAncho / 8)
				.height(pantallaAlto / 20);
		tbl.row();

		return tbl;
	}

	/**
	 * Builds the UI elements for the bottom buttons
	 * 
	 * @return The UI table
	 */
	private Table buildOptWinButtons() {
		Table tbl = new Table();
		tbl.setTransform(true);

		// + Separator
		Label lbl = new Label("", skinLibgdx);
		lbl.setColor(0.75f, 0.75f, 0.75f, 1);
		// The style is copied before the background is set, so the skin's shared default label
		// style stays unchanged. The "white" drawable is tinted by the label colour.
		lbl.setStyle(new Label.LabelStyle(lbl.getStyle()));
		lbl.getStyle().background = skinLibgdx.newDrawable("white");
		// A one-pixel light grey line over a darker one forms the separator. The offsets of 1 on
		// opposite sides shift the two lines apart.
		tbl.add(lbl).colspan(2).height(1).width(pantallaAncho / 2.2f)
				.pad(10, 0, 0, 1);
		tbl.row();
		lbl = new Label("", skinLibgdx);
		lbl.setColor(0.5f, 0.5f, 0.5f, 1);
		lbl.setStyle(new Label.LabelStyle(lbl.getStyle()));
		lbl.getStyle().background = skinLibgdx.newDrawable("white");
		tbl.add(lbl).colspan(2).height(1).width(pantallaAncho / 2.2f)
				.pad(0, 1, 5, 0);
		tbl.row();

		// + Save Button with event handler

		btnWinOptSave = new TextButton("Save", skinLibgdx);
		tbl.add(btnWinOptSave).padRight(pantallaAncho / 16)
				.height(pantallaAlto / 16).width(pantallaAncho/3.2f)
				.padTop(pantallaAlto / 80);
		btnWinOptSave.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				onSaveClicked();
			}
		});

		// + Cancel Button with event handler
		btnWinOptCancel = new TextButton("Cancel", skinLibgdx);
		tbl.add(btnWinOptCancel).height(pantallaAlto/16)
				.width(pantallaAncho/3.2f).padTop(pantallaAlto / 80);
		btnWinOptCancel.addListener(new ChangeListener() {
			public void changed(ChangeEvent event, Actor actor) {
				onCancelClicked();
			}
		});

		return tbl;
	}

	/**
	 * Builds the (currently empty) UI table for skin selection
	 * 
	 * @return The UI table
	 */
	private Table buildOptWinSkinSelection() {
		Table tbl = new Table();
		tbl.setTransform(true);
		tbl.row();
		return tbl;
	}

	/**
	 * Builds the second-layer options window
	 * 
	 * @return The UI table
	 */
	private Table buildOptionsWindowLayer() {
		winOptions = new Window("Options", skinLibgdx);
		winOptions.setTransform(true);
		winOptions.padTop(pantallaAlto / 10);

		// + Audio Settings: sound and music
		winOptions.add(buildOptWinAudioSettings()).row();

		// + Vibrate selection: vibrate
		winOptions.add(buildOptWinVibrateSelection()).row();

		// + Skins selection
		winOptions.add(buildOptWinSkinSelection()).row();

		// + Separator and buttons (save and cancel)
		winOptions.add(buildOptWinButtons()).pad(10, 0, 10, 0);

		winOptions.setColor(1, 0.228f, 0, 1);

		// Hide the options window
		showOptionsWindow(false, false);
		// pack must come before setPosition so the window has its final size. Both coordinates use
		// the width: 480 px wide gives (48, 48).
		winOptions.pack();
		winOptions.setPosition(pantallaAncho / 10, pantallaAncho / 10);
		return winOptions;
	}

	/**
	 * Click event handler for the play button
	 */
	private void onPlayClicked() {
		
		switch (Gdx.app.getType()) {
		case Android:
			// Login is only requested, and the level selection screen opens right away whatever
			// the sign-in result.
			if (!gamelocal.myRequestHandler.getSignedInGPGS()) {
				gamelocal.myRequestHandler.loginGPGS();
			}
			break;
		case Desktop:
			break;
		default:
			break;
		}
		gamelocal.asignar_pantalla_selectLevel();
	}

	/**
	 * Click event handler for options
	 */
	private void onOptionsClicked() {
		// The widgets are refreshed from Preference each time the window opens, so Cancel discards
		// edits and leaves Preference unchanged.
		loadSettings();
		showMenuButtons(false);
		showOptionsWindow(true, true);
	}

	/**
	 * Click event handler for more games
	 */
	private void onMoreGamesClicked() {
		
		switch (Gdx.app.getType()) {
		case Android:
			switch (SpaceShipsGame.TIENDA_ANDROID) {
			case 1:
				Gdx.net.openURI("https://play.google.com/store/apps/developer?id=ExampleStudio");
				break;
			case 2:
				Gdx.net.openURI("http://apps.samsung.com/mars/appquery/sellerProductList.as?SellerID=example0001");
				break;
			case 3:
				Gdx.net.openURI("http://slideme.org/application/example-app");
				break;
			default:
				break;
			}
			break;
		case Desktop:
			break;
		case WebGL:
			break;
		case iOS:
			Gdx.net.openURI("https://itunes.apple.com/us/artist/example-developer/id000000000?l=es&mt=8");
			break;
		default:
			break;
		}
	}

	/**
	 * Saves the settings and returns to the main menu
	 */
	private void onSaveClicked() {
		saveSettings();
		// Applies a changed music flag or volume at once. It then reuses the cancel path to close
		// the window.
		actualizarSonidos();
		onCancelClicked();
	}

	/**
	 * Hides the options window and returns to the main menu
	 */
	private void onCancelClicked() {
		showMenuButtons(true);
		showOptionsWindow(false, true);
	}

	/**
	 * Shows or hides the options window with an animation
	 * 
	 * @param visible
	 *            True to show the window, false to hide it
	 * @param animated
	 *            True to animate the change, false to have immediate change
	 */
	private void showOptionsWindow(boolean visible, boolean animated) {
		// A visible window fades to 0.8 alpha, not fully opaque. Touchability is set first in the
		// sequence, so a hidden window stops taking input before its fade-out ends.
		float alphaTo = (visible ? 0.8f : 0f);
		float duration = (animated ? 1.0f : 0f);
		Touchable touchable = (visible ? Touchable.enabled : Touchable.disabled);
		winOptions.addAction(sequence(touchable(touchable),
				alpha(alphaTo, duration)));
	}

	/**
	 * Shows or hides the menu buttons with an animation
	 * 
	 * @param visible
	 *            True shows the buttons, false hides them
	 */
	private void showMenuButtons(boolean visible) {
		final float moveDuration = 1.0f;
		final Interpolation moveEasing = Interpolation.swing;
		final float delayOptionsButton = 0.25f;

		// Hiding moves the buttons one screen width to the right, and showing moves them back.
		// Calls must alternate show and hide, or the buttons drift further off screen. moveY is
		// always 0.
		final float moveX = (visible ? -1 : 1) * Gdx.graphics.getWidth();
		final float moveY = (!visible ? 1 : -1) * 0;
		final Touchable touchable = visible ? Touchable.enabled
				: Touchable.disabled;

		btnMenuPlay.addAction(moveBy(moveX, moveY, moveDuration, moveEasing));
		// The options button starts 0.25 s later, so it finishes last, at 1.25 s.
		btnMenuOptions.addAction(sequence(delay(delayOptionsButton), // delay the options button a little (fancy..)
				moveBy(moveX, moveY, moveDuration, moveEasing)));
		btnMenuMoreGames.addAction(moveBy(moveX, moveY, moveDuration,
				moveEasing));

		// create and add an action sequence to enable disabled buttons when
		// showing the buttons
		// and to disable buttons when when hiding them (as you can't see them
		// so shouldn't be able to click them!)
		SequenceAction seq = sequence();
		// When hiding, input is disabled at once. When showing, it is re-enabled only after 0.25 +
		// 1.0 = 1.25 s, once every button is back in place.
		if (visible)
			seq.addAction(delay(delayOptionsButton + moveDuration));
		final Touchable touchEnabled = touchable;
		seq.addAction(run(new Runnable() {
			public void run() {
				// Only Play and Options change touchability. More Games keeps its touchable state
				// while moved off screen.
				btnMenuPlay.setTouchable(touchEnabled);
				btnMenuOptions.setTouchable(touchEnabled);
			}
		}));
		stage.addAction(seq);
	}

	/**
	 * Loads user settings into the UI
	 */
	private void loadSettings() {
		chkSound.setChecked(Preference.soundEnabled);
		sldSound.setValue(Preference.volSound);
		chkMusic.setChecked(Preference.musicEnabled);
		sldMusic.setValue(Preference.volMusic);
		chkVibrate.setChecked(Preference.vibrate);
	}

	/**
	 * Saves user setting from the UI
	 */
	private void saveSettings() {
		Preference.soundEnabled = chkSound.isChecked();
		Preference.volSound = sldSound.getValue();
		Preference.musicEnabled = chkMusic.isChecked();
		Preference.volMusic = sldMusic.getValue();
		Preference.vibrate = chkVibrate.isChecked();
		// Preference.save persists the values just copied from the widgets.
		Preference.save();
	}

	public InputProcessor getInputProcessor() {
		return stage;
	}

	@Override
	public boolean keyDown (int keycode) {
		// This handles BACK only. The InputAdapter in show also covers ESCAPE.
		if (keycode == Input.Keys.BACK) {
			Gdx.app.exit();
		}
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	@Override
	public boolean touchDown(int screenX, int screenY, int pointer, int button){
		return false;
	}

	@Override
	public boolean touchDragged(int screenX, int screenY, int pointer) {
		return false;
	}
	
	@Override
	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		return false;
	}
}
