/*
 * Runs one level by pairing a WorldController with a WorldRenderer, both rebuilt on each show from
 * the startingLevel and initialState that subclasses set in their constructors. render updates the
 * controller unless paused and draws unless hidden. pause also stops music and puts a running game
 * into its own paused state.
 */
package com.norrotix.games.wtfish.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.norrotix.games.wtfish.game.GAME_STATE;
import com.norrotix.games.wtfish.game.WorldController;
import com.norrotix.games.wtfish.game.WorldRenderer;
import com.norrotix.games.wtfish.util.AudioManager;

public class LevelScreen extends AbstractGameScreen
{
	public static final String TAG = LevelScreen.class.getName();
	
	public String startingLevel;
	public GAME_STATE initialState;
	public WorldController worldController;
	public WorldRenderer worldRenderer;
	
	private boolean paused;
	private boolean disposed;
	
	public LevelScreen(Game game)
	{
		super(game);
	}
	
	@Override
	public void render(float deltaTime)
	{
		// The deltaTime parameter is ignored. The step comes from Gdx.graphics instead, and while
		// paused the last frame is still drawn.
		if(!paused) worldController.update(Gdx.graphics.getDeltaTime());
		if(!disposed) worldRenderer.render();
	}
	
	@Override
	public void resize(int width, int height)
	{
		// Depends on show having created the renderer first.
		worldRenderer.resize(width, height);
	}
	
	@Override
	public void show()
	{
		// Catching the back key routes it to the game instead of letting the platform close the
		// app.
		Gdx.input.setCatchBackKey(true);
		paused = false;
		disposed = false;
		worldController = new WorldController(game, startingLevel, initialState);
		worldRenderer = new WorldRenderer(worldController);
	}
	
	@Override
	public void hide()
	{
		Gdx.input.setCatchBackKey(false);
		disposed = true;
		worldController.dispose();
		worldRenderer.dispose();
	}
	
	@Override
	public void pause()
	{
		paused = true;
		AudioManager.instance.stopMusic();
		if(worldController.gameState == GAME_STATE.PLAYING)
		{
			// pauseOrResume is only called from PLAYING, so it pauses; the player returns to a
			// paused game rather than live play.
			worldController.pauseOrResume();
		}
	}
	
	@Override
	public void resume()
	{
		super.resume();
		paused = false;
		
	}
}
