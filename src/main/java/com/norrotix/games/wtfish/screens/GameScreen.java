/*
 * Level screen that opens the start level directly in the PLAYING state.
 */
package com.norrotix.games.wtfish.screens;

import com.badlogic.gdx.Game;
import com.norrotix.games.wtfish.game.GAME_STATE;
import com.norrotix.games.wtfish.util.Constants;

public class GameScreen extends LevelScreen
{
	public GameScreen(Game game)
	{
		super(game);
		startingLevel = Constants.START_01;
		initialState = GAME_STATE.PLAYING;
	}
}
