/*
 * Lists the phases a game session can be in.
 */
package com.norrotix.games.wtfish.game;

public enum GAME_STATE {
	INTRO, MENU, PLAYING, PAUSED, GAME_OVER
}
