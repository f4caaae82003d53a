/*
 * Contract for an effect that draws between old and new screen textures over a fixed duration.
 */
package com.norrotix.games.wtfish.transitions;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface ScreenTransition
{
	public float getDuration();
	public void render(SpriteBatch batch, Texture previousScreenTexture, Texture newScreenTexture, float alpha);
}
