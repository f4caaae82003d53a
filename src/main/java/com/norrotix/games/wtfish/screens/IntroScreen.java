/*
 * Level screen that opens the blank level in the INTRO state.
 */
package com.norrotix.games.wtfish.screens;

import com.badlogic.gdx.Game;
import com.norrotix.games.wtfish.game.GAME_STATE;
import com.norrotix.games.wtfish.util.Constants;

public class IntroScreen extends LevelScreen
{
	public IntroScreen(Game game)
	{
		super(game);
		startingLevel = Constants.BLANK_01;
		initialState = GAME_STATE.INTRO;
	}
}
