/*
 * The game's entry class: create() loads preferences and assets, sets ad visibility for the
 * platform, and opens the menu. Each asignar_pantalla method pauses and disposes the current
 * screen held in `screen` before calling setScreen. Ads are toggled through myRequestHandler on
 * Android and through listenerManager events on iOS. Static fields hold the level range and the
 * store identifiers, and Rating reads TIENDA_ANDROID and the package ids when building its store
 * link.
 */
package com.lorneren.spaceships;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;

import pantallas.MenuScreen;
import pantallas.ScreenHighscores;
import pantallas.ScreenSelectLevel;

public class SpaceShipsGame extends Game {

	// virtual width and height for scaling
	public static final int WIDTH = 480;
	/**
	 * Virtual resolution used for scaling.
	 */
	public static final int HEIGHT = 800;
	/**
	 * Current and last level, shared statically.
	 */
	public static int stage= 1;
	public static int maxstage = 18;
	public static int TIENDA_ANDROID=1;//1: GooglePlay, 2: SamsungApps, 3: Slideme
	public static String PACKAGE_NAME_ANDROID = "com.lorneren.spaceships";	
	public static String PACKAGE_ID_IOS = "876236891";
	public static String PACKAGE_ID_SAMSUNG = "000000828450";
	public static String PACKAGE_ID_SLIDEME = "spaceships";
	public int score=0;
	/**
	 * Only the no-argument constructor creates this; the handler constructor sets only
	 * myRequestHandler.
	 */
	public static ListenerManager listenerManager;
	
	private GameScreen gameScreen;
		
	Screen screen;	
	public IActivityRequestHandler myRequestHandler;
	public SpaceShipsGame(){
		listenerManager = new ListenerManager();		
	}
	public SpaceShipsGame(IActivityRequestHandler handler){
		myRequestHandler = handler;		
	}

	@Override
	public void create() {
		// Load preferences and assets
		Preference.load();
		Assets.load();
		switch (Gdx.app.getType()) {	  	
			case Android:
				// The Android branch depends on myRequestHandler, which only the handler
				// constructor assigns.
				myRequestHandler.showAds(true);
			break;
			case iOS:				
				listenerManager.call(ListenerManager.ListenerType.SHOWAD);
			break;
			case Desktop:
				break;
			default:
				break;
		}
		
		// Start game at menu screen
		gameScreen = new GameScreen(this);
		screen = new MenuScreen(this);		
		setScreen(screen);	
		
	}

	@Override
	public void dispose() {
		// Preferences are saved after the assets are freed, and the application then exits.
		Assets.dispose();
		Preference.save();
		gameScreen.dispose();
		screen.dispose();
		Gdx.app.exit();
	}
	
	public void asignar_pantalla_inicial(){//Menu Screen
		// The old screen is paused and disposed first; setScreen then calls hide() on it and
		// show() and resize() on the new one.
		screen.pause();
		screen.dispose();		
		switch (Gdx.app.getType()) {	  	
			case Android:
				myRequestHandler.showAds(true);
			break;
			case iOS:
				listenerManager.call(ListenerManager.ListenerType.SHOWAD);
			break;
			case Desktop:
				break;
			default:
				break;
		}
		
		screen = new MenuScreen(this);		
		setScreen(screen);
	}

	public void asignar_pantalla_selectLevel(){
		screen.pause();
		screen.dispose();
		switch (Gdx.app.getType()) {
		case Android:
			myRequestHandler.showAds(true);
			break;
		case iOS:
			break;
		case Desktop:
			break;
		default:
			break;
		}
		
		screen = new ScreenSelectLevel(this);		
		setScreen(screen);
	}
	
	public void asignar_pantalla_settings(){
		screen.pause();
		screen.dispose();		
		setScreen(screen);
	}
	
	public void asignar_pantalla(){//GameScreen
		screen.pause();
		screen.dispose();
		switch (Gdx.app.getType()) {	  	
			case Android:
				// Entering gameplay hides ads on Android and iOS, while the menu and level select
				// show them.
				myRequestHandler.showAds(false);
			break;
			case iOS:
				listenerManager.call(ListenerManager.ListenerType.HIDEAD);
			break;
			case Desktop:
				break;
			default:
				break;
		}
		
		screen = new GameScreen(this);		
		setScreen(screen);
	}
	
	public void asignar_pantalla_help1(){
		screen.pause();
		screen.dispose();
		switch (Gdx.app.getType()) {
		case Android:
			myRequestHandler.showAds(true);
			break;
		case iOS:
			break;
		case Desktop:
			break;
		default:
			break;
		}
		
		setScreen(screen);
	}
	
	public void asignar_pantalla_help2(){
		screen.pause();
		screen.dispose();		
		setScreen(screen);
	}
	
	public void asignar_pantalla_help3(){
		screen.pause();
		screen.dispose();		
		setScreen(screen);
	}
	
	public void asignar_pantalla_highscores(){
		screen.pause();
		screen.dispose();
		// Switching to high scores makes no ad call, so ad visibility stays as it was.
		screen = new ScreenHighscores(this);
		setScreen(screen);
	}

	/**
	 * Registers with the shared static manager that receives the SHOWAD and HIDEAD calls.
	 */
	public void addListener(Listener l) {
		listenerManager.add(l);
	}
}
