/*
 * Game entry point that stores the platform action resolver statically, loads every asset
 * synchronously on create, and then opens the intro screen.
 */
package com.norrotix.games.wtfish;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.screens.IntroScreen;

public class WTFishMain extends Game {
	public static final String TAG = WTFishMain.class.getName();

	/**
	 * Static so any class can reach the platform services; it is assigned in the constructor,
	 * before create runs.
	 */
	public static ActionResolver actionResolver;

	public WTFishMain(ActionResolver actionResolver) {
		WTFishMain.actionResolver = actionResolver;
	}

	@Override
	public void create() {
		// Set Libgdx log level to DEBUG
		Gdx.app.setLogLevel(Application.LOG_DEBUG);

		// Load Assets
		Assets.instance.init(new AssetManager());

		// Start game at intro screen
		setScreen(new IntroScreen(this));
	}

}
