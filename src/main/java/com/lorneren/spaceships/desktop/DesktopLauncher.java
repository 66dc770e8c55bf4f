/*
 * Starts the game on the desktop through the LWJGL3 backend, in a window of the game's width and
 * height, using the no-argument constructor.
 */
package com.lorneren.spaceships.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.lorneren.spaceships.SpaceShipsGame;

public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("SpaceShips");
		config.setWindowedMode(SpaceShipsGame.WIDTH, SpaceShipsGame.HEIGHT);
		new Lwjgl3Application(new SpaceShipsGame(), config);
	}
}
