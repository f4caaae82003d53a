/*
 * Base for every screen: it keeps the Game for switching screens. On resume it blocks until the
 * shared Assets finish loading, and on dispose it frees those shared assets.
 */
package com.norrotix.games.wtfish.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Screen;
import com.norrotix.games.wtfish.game.Assets;

public abstract class AbstractGameScreen implements Screen
{
	protected Game game;
	
	public AbstractGameScreen(Game game)
	{
		this.game = game;
	}
	
	public abstract void render(float deltaTime);
	
	public abstract void resize(int width, int height);
	
	public abstract void show();
	
	public abstract void hide();
	
	public abstract void pause();
	
	@Override
	public void resume()
	{
		while(!Assets.instance.update());
	}
	
	@Override
	public void dispose()
	{
		Assets.instance.dispose();
	}
}
