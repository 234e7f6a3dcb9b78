/*
 * Starts the game on the desktop in a fixed window the size of the game's world, passing an ads
 * controller that only logs each interstitial request.
 */
package com.bellevel.stickman.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.bellevel.stickman.Stickman;

public class DesktopLauncher {

	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Stickman");
		config.setWindowedMode(Stickman.WIDTH, Stickman.HEIGHT);
		config.setResizable(false);
		new Lwjgl3Application(new Stickman(new StandInAdsController()), config);
	}
}
