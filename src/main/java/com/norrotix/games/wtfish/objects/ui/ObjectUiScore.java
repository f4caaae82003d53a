/*
 * Shows a coin icon at a fixed 75×75 GUI spot with the current score beside it. Each update pins
 * the icon and text coordinates again, overriding any movement from the base update, and refreshes
 * the message from the WorldController's score.
 */
package com.norrotix.games.wtfish.objects.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.game.WorldController;
import com.norrotix.games.wtfish.objects.AbstractUiObject;

public class ObjectUiScore extends AbstractUiObject
{
	public static final String TAG = ObjectUiButtonPause.class.getName();
	
	private WorldController worldController;
	private TextureRegion textureRegion;
	
	public ObjectUiScore(WorldController worldController)
	{
		// init uses no controller state, so calling it before the field is assigned is harmless.
		init();
		this.worldController = worldController;
	}
	
	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);
		
		position.x = 75;
		position.y = 75;
		
		messageX = 140;
		messageY = 44;
		
		setMessage("" + worldController.score, 1);
	}
	
	public void init()
	{
		dimension.set(75, 75);
		textureRegion = Assets.instance.coin.coin;
		
		font = Assets.instance.fonts.defaultHuge;
		defaultValues();
	}
	
	@Override
	public void render(SpriteBatch batch)
	{
		renderDefault(batch, textureRegion);
		
		renderMessage(batch);
	}
	
	@Override
	public void renderMessage(SpriteBatch batch)
	{
		// Unlike the pause banner, this draws at the raw message coordinates with no offset or
		// wrap width.
		if(messageDuration > 0) font.draw(batch, message, messageX, messageY);
	}
}
