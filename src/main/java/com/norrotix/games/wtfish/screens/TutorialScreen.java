/*
 * Level screen that opens the tutorial level in the PLAYING state.
 */
package com.norrotix.games.wtfish.screens;

import com.badlogic.gdx.Game;
import com.norrotix.games.wtfish.game.GAME_STATE;
import com.norrotix.games.wtfish.util.Constants;

public class TutorialScreen extends LevelScreen
{
	public TutorialScreen(Game game)
	{
		super(game);
		startingLevel = Constants.TUTORIAL_01;
		initialState = GAME_STATE.PLAYING;
	}
}
