/*
 * Level screen that opens the blank level in the MENU state.
 */
package com.norrotix.games.wtfish.screens;

import com.badlogic.gdx.Game;
import com.norrotix.games.wtfish.game.GAME_STATE;
import com.norrotix.games.wtfish.util.Constants;

public class MenuScreen extends LevelScreen
{
	public MenuScreen(Game game)
	{
		super(game);
		startingLevel = Constants.MENU_01;
		initialState = GAME_STATE.MENU;
	}
}
