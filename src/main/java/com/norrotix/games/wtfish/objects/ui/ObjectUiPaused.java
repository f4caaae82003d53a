/*
 * Draws the pause overlay: a large "Paused" banner and, while the fish is in its PLAYING_GAME
 * instruction state, a smaller line with the pauses remaining. The anchor point is 130 units below
 * the centre of the GUI camera's viewport. Each update recomputes that target so a resize is
 * followed, then eases toward it. Each update also rebuilds the pauses text from the
 * WorldController, which renderMessage draws.
 */
package com.norrotix.games.wtfish.objects.ui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.game.WorldController;
import com.norrotix.games.wtfish.game.WorldRenderer;
import com.norrotix.games.wtfish.objects.AbstractUiObject;
import com.norrotix.games.wtfish.objects.game.ObjectFish;
import com.norrotix.games.wtfish.util.Constants;

public class ObjectUiPaused extends AbstractUiObject
{
	public static final String TAG = ObjectUiButtonPause.class.getName();
	
	WorldController worldController;
	String pausesLeftMessage;
	BitmapFont pausesLeftFont;
	
	public ObjectUiPaused(WorldController worldController)
	{
		this.worldController = worldController;
		init();
	}
	
	public void init()
	{
		// Only x is snapped to the target here; y starts wherever the base object left it and
		// slides in through update.
		targetX = WorldRenderer.cameraGui.viewportWidth / 2;
		targetY = WorldRenderer.cameraGui.viewportHeight / 2 - 130;
		position.x = targetX;
		
		font = Assets.instance.fonts.defaultHuge;
		pausesLeftFont = Assets.instance.fonts.defaultBigger;
	}
	
	@Override
	public void update(float deltaTime)
	{
		super.update(deltaTime);
		
		targetX = WorldRenderer.cameraGui.viewportWidth / 2;
		targetY = WorldRenderer.cameraGui.viewportHeight / 2 - 130;
		
		// Each update closes 1/16 of the remaining gap, so a 160-unit gap shrinks by 10, then by
		// about 9.4, and so on, without ever overshooting.
		position.x += (targetX - position.x) / Constants.GENERAL_LERP_DIVISOR;
		position.y += (targetY - position.y) / Constants.GENERAL_LERP_DIVISOR;
		
		setMessage("Paused", 1);
		// The count reads "No" at zero and drops the plural only at one: 0 gives "(No pauses
		// left)", 1 gives "(1 pause left)", 3 gives "(3 pauses left)".
		pausesLeftMessage = "(" + (worldController.pausesLeft == 0 ? "No" : worldController.pausesLeft) + " pause" + (worldController.pausesLeft == 1 ? "" : "s") + " left)";
	}
	
	@Override
	public void render(SpriteBatch batch)
	{
		renderMessage(batch);
	}
	
	@Override
	public void renderMessage(SpriteBatch batch)
	{
		if(messageDuration > 0)
		{
			// Only in PLAYING_GAME does the banner drop by 100 to make room for the
			// pauses-left line.
			if(worldController.level.fish.instructionState == ObjectFish.PLAYING_GAME)
			{
				messageOffsetY = -100;
				// The -100 offset and the +100 cancel, so the pauses line sits at messageY itself,
				// where the banner would be. The wrap width is never narrower than the viewport.
				pausesLeftFont.draw(batch, pausesLeftMessage, messageX+messageOffsetX, messageY+messageOffsetY+100, Math.max(messageMinimumWidth, WorldRenderer.cameraGui.viewportWidth), align, true);
			}
			else
			{
				// The offset is a field that persists between frames, so it must be reset here or
				// a -100 left from play would keep the banner lowered.
				messageOffsetY = 0;
			}
			
			font.draw(batch, message, messageX+messageOffsetX, messageY+messageOffsetY, Math.max(messageMinimumWidth, WorldRenderer.cameraGui.viewportWidth), align, true);
		}
	}
}
