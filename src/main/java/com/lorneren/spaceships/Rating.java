/*
 * Shows a modal prompt asking the player to rate the game and keeps the answer in a preferences
 * store named ".ratings". The persisted state (answered flag, play counter, opt-out flag) sits in
 * static fields, so load, save and reset work without an instance, and the constructor loads and
 * then immediately rewrites it. Each call to rate() bumps the counter; once it exceeds 1 with no
 * answer recorded, the window is built and added to GameScreen.stage rather than to this class's
 * own stage. The three buttons route to handlers that update the flags, save, and take the window
 * down, while ventanaVisible tracks whether the prompt is up.
 */
package com.lorneren.spaceships;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;
import com.badlogic.gdx.utils.viewport.StretchViewport;

public class Rating implements Screen, InputProcessor {
	public static Preferences prefs;
    /**
     * True once the player picked Rate or No Thanks; rate() checks only this flag to suppress
     * further prompts.
     */
    public static boolean yaCalifico=false;
    /**
     * Counts calls to rate(); the prompt appears when the incremented value exceeds 1. From 0, the
     * first call gives 1 (no prompt) and the second gives 2 (prompt).
     */
    public static int cantJuegos=0;
    /**
     * Set only by No Thanks; it is persisted, but rate() does not read it.
     */
    public static boolean noRate=false;
    public boolean ventanaVisible=false;
    /**
     * A 10x15-unit camera, centred on (5, 7.5) by the constructor.
     */
    OrthographicCamera Guicam = new OrthographicCamera(10,15);
	private SpriteBatch batch;
	private Stage stage;	
    private Skin skinLibgdx;
    private TextButton btnWinOptRate, btnWinOptLater, btnWinOptNoRate;
    private Window winRating;
    
    public Rating()
    {
		Guicam.position.set(10 / 2f, 15 / 2f, 0);
		batch = new SpriteBatch();
	    skinLibgdx = new Skin(Gdx.files.internal("uiskin.json"),
                new TextureAtlas("images/uiskin.atlas"));
		// Init stage
		stage = new Stage();
		// The viewport stretches to the current window size; resize() keeps it in step afterwards.
		stage.setViewport(new StretchViewport(Gdx.graphics.getWidth(),
				Gdx.graphics.getHeight()));
		stage.clear();
		// Loading then saving rewrites the store with the loaded values, or with the defaults for
		// any key that was absent.
		Rating.load();
		Rating.save();
    }     
    
    public void rate()
    {

    	// The increment happens in memory only; it reaches disk only when a later save() runs.
    	Rating.cantJuegos++;    	
    	if (!Rating.yaCalifico)
    	{
    		if (Rating.cantJuegos>1)
    		{
    			winRating = buildRatingWindow();    					
    			winRating.setPosition(45, 165);
    			winRating.setSize(370, 480);
    			// The window goes onto GameScreen's shared static stage, so it is drawn and
    			// receives input there, not through this class's render().
    			GameScreen.stage.addActor(winRating);
    			ventanaVisible=true;
    		}
    	}    	
    }
    
    public static void load()
    {
		// prefs is assigned only here, so save() needs load() to have run first. Any exception is
		// swallowed, and fields not yet read keep their previous values.
		prefs = Gdx.app.getPreferences(".ratings");
	    try {
	    	yaCalifico=prefs.getBoolean("yaCalifico",false);
	    	cantJuegos = prefs.getInteger("cantJuegos",0);
	    	noRate = prefs.getBoolean("noRate", false);	    	
	    } catch(java.lang.Exception e) {
	    	
	    }
    }
    
    public static void save()
    {
    	// Clearing first leaves the store holding exactly these three keys; flush writes them out.
    	prefs.clear();
	    prefs.putBoolean("yaCalifico",yaCalifico);
	    prefs.putInteger("cantJuegos",cantJuegos);
	    prefs.putBoolean("noRate", noRate);
	    prefs.flush();
    }
    
    /**
     * Clears the answered flag and the counter but leaves noRate as it is, then persists.
     */
    public static void reset()
    {
    	yaCalifico=false;
    	cantJuegos=0;
    	save();
    }
    
    /**
     * Lays out four centred text rows, a thin grey rule and three buttons, one per row. Each
     * button's ChangeListener fires on click and calls its handler.
     */
    private Window buildRatingWindow() {
        // create the window itself
        Window tbl = new Window("Rate Armageddon Invaders", skinLibgdx,"dialog");
        tbl.setColor(0.98f, 1f, 0.98f, 1f); // near-white
        tbl.setModal(true);
        tbl.setTransform(true);

        Label lbl = new Label("If you enjoy using the App", 
        		skinLibgdx,"rating-font",Color.WHITE);    
        // Linear filtering on the font texture smooths the text when the transformable window is
        // scaled.
        lbl.getStyle().font.getRegion().getTexture().setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        tbl.add(lbl).center();
        tbl.row();
        
        lbl = new Label("would you mind taking a", skinLibgdx,"rating-font",Color.WHITE);
        tbl.add(lbl).center();
        tbl.row();
        
        lbl = new Label("moment to rate it?", skinLibgdx,"rating-font",Color.WHITE);
        tbl.add(lbl).center();
        tbl.row();
        
        lbl = new Label("Thanks for your support!!", skinLibgdx,"rating-font",Color.WHITE);
        tbl.add(lbl).center();
        tbl.row();

        lbl = new Label("", skinLibgdx);
        lbl.setColor(0.5f, 0.5f, 0.5f, 1);
        // Copying the style before adding a background leaves the skin's shared label style
        // untouched. The empty label, tinted grey and sized 285x1, draws the separator line.
        lbl.setStyle(new Label.LabelStyle(lbl.getStyle()));              
        lbl.getStyle().background = skinLibgdx.newDrawable("white");        
        tbl.add(lbl).colspan(2).height(1f).width(285f).pad(5f, 2f, 5f, 0f);
        tbl.row();

        btnWinOptRate = new TextButton("Rate", skinLibgdx,"rating");
        tbl.add(btnWinOptRate).height(75f).width(300f).padTop(15f).center();
        btnWinOptRate.addListener( new ChangeListener() {
        	@Override
        	public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        		onRateClicked();
        	}
        });
        tbl.row();
        
        btnWinOptLater = new TextButton("Remind me later", skinLibgdx,"rating");
        tbl.add(btnWinOptLater).height(75f).width(300f).padTop(15f).center();
        btnWinOptLater.addListener( new ChangeListener() {
        	@Override
        	public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        		onNoRateLaterClicked();
        	}
        });
        tbl.row();
        
        btnWinOptNoRate = new TextButton("No Thanks", skinLibgdx,"rating");
        tbl.add(btnWinOptNoRate).height(75f).width(300f).padTop(15f).center();
        btnWinOptNoRate.addListener( new ChangeListener() {
        	@Override
        	public void changed(ChangeListener.ChangeEvent event, Actor actor) {
        		onNoRateClicked();
        	}
        });        

        return tbl;
    }
    
    private void onRateClicked()
    {
    	// The answer is saved before any store page opens. Clearing the whole GameScreen.stage
    	// removes the window along with every other actor on that stage.
    	Rating.yaCalifico=true;
    	save();
    	GameScreen.stage.clear();
    	switch (Gdx.app.getType()) {	  	
			case Android:
		        // Values 1, 2 and 3 each build a store link from the matching package id; any
		        // other value opens nothing and only drops the visibility flag.
		        switch (SpaceShipsGame.TIENDA_ANDROID){
		          case 1:
		        	 Gdx.net.openURI("https://play.google.com/store/apps/details?id="+SpaceShipsGame.PACKAGE_NAME_ANDROID);
		        	 ventanaVisible=false;
		        	 break;
		          case 2:
		        	 Gdx.net.openURI("http://apps.samsung.com/mars/topApps/topAppsDetail.as?productId="+SpaceShipsGame.PACKAGE_ID_SAMSUNG);
		        	 ventanaVisible=false;
		        	 break;
		          case 3:
		        	 Gdx.net.openURI("http://slideme.org/application/"+SpaceShipsGame.PACKAGE_ID_SLIDEME);
		        	 ventanaVisible=false;
		        	 break;
		          default:
		        	 ventanaVisible=false;
		        	 break;
		        }
		    break;
			case iOS:
				// iOS opens a fixed store link; Desktop and other platforms only drop the
				// visibility flag.
				Gdx.net.openURI("https://itunes.apple.com/us/app/id829839187");
				ventanaVisible=false;
			break;
			case Desktop:
				ventanaVisible=false;
				break;
			default:
				ventanaVisible=false;
				break;
			}
    }
    
    /**
     * Records both the opt-out and an answer, so rate() stops prompting until reset() runs.
     */
    private void onNoRateClicked() {
        noRate = true;
        yaCalifico=true;
        Rating.save();
        winRating.remove();
        ventanaVisible=false;
    }
    
    /**
     * Leaves the player unanswered and zeroes the counter, so the prompt returns on the second
     * call to rate() after this.
     */
    private void onNoRateLaterClicked() {
    	Gdx.app.log("en ratelaterclick","");
    	yaCalifico=false;
        cantJuegos=0;
        Rating.save();
        winRating.remove();        
        ventanaVisible=false;
    }

	/**
	 * Every InputProcessor method returns false, leaving each event for other processors.
	 */
	@Override
	public boolean keyDown (int keycode) {		
		return false;
	}

	@Override
	public boolean keyUp (int keycode) {	

		return false;
	}

	@Override
	public boolean keyTyped (char character) {
		
		return false;
	}

	@Override
	public boolean touchDown (int screenX, int screenY, int pointer, int button) {
		
		return false;
	}

	@Override
	public boolean touchUp (int screenX, int screenY, int pointer, int button) {
		
		return false;
	}

	@Override
	public boolean touchDragged (int screenX, int screenY, int pointer) {
		
		return false;
	}

	@Override
	public boolean mouseMoved (int screenX, int screenY) {
		return false;
	}

	@Override
	public boolean scrolled (float amountX, float amountY) {
		return false;
	}

	/**
	 * The batch is begun and ended with nothing drawn. The own stage is cleared in the constructor
	 * and gets no actors in this class.
	 */
	@Override
	public void render(float delta) {
		Guicam.update();

		batch.setProjectionMatrix(Guicam.combined);
		batch.begin();

		batch.end();
		
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Passing true recentres the stage camera on the new size.
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void show() {
		
	}

	@Override
	public void hide() {
		
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		batch.dispose();
		skinLibgdx.dispose();
		stage.dispose();
	}
}
