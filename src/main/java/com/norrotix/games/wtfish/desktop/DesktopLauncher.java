/*
 * Opens the game in a desktop window of the game's resolution. It hands WTFishMain a
 * DesktopActionResolver for its platform calls and gives the window a KeyboardAccelerometerInput
 * in place of the backend's own input.
 */
package com.norrotix.games.wtfish.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import com.norrotix.games.wtfish.WTFishMain;
import com.norrotix.games.wtfish.util.Constants;

/**
 * Starts the game in a desktop window, with stand-ins for the phone's platform services and
 * accelerometer.
 */
public class DesktopLauncher
{
	public static void main(String[] args)
	{
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("WTFish");
		config.setWindowedMode(Constants.RESOLUTION_WIDTH, Constants.RESOLUTION_HEIGHT);
		new Lwjgl3Application(new WTFishMain(new DesktopActionResolver()), config)
		{
			@Override
			public Lwjgl3Input createInput(Lwjgl3Window window)
			{
				// Every Gdx.input read for this window goes through this object, including the
				// accelerometer values that steerFish turns into a heading.
				return new KeyboardAccelerometerInput(window);
			}
		};
	}
}
