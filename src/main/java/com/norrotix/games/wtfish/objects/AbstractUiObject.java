/*
 * Base for on-screen controls placed directly in GUI coordinates and drawn vertically flipped,
 * with messages anchored to the control instead of projected from the world.
 */
package com.norrotix.games.wtfish.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Align;
import com.norrotix.games.wtfish.game.WorldRenderer;
import com.norrotix.games.wtfish.objects.ui.ObjectUiButtonPause;

public abstract class AbstractUiObject extends AbstractGameObject {

	public static final String TAG = ObjectUiButtonPause.class.getName();
	
	public float targetX;
	public float targetY;
	
	public int align;
	
	public AbstractUiObject () {
		
		flipY = true;
		align = Align.center;
	}/*AbstractUiObject ()*/
	
	@Override
	public void update(float deltaTime) {
		
		super.update(deltaTime);
		
		// The anchor is recomputed each update from position, shifted left by half the wrap width
		// so centred text sits over the control.
		messageX = position.x - Math.max (messageMinimumWidth, WorldRenderer.cameraGui.viewportWidth) / 2;
		messageY = position.y - dimension.y / 2;
		
	}/*update(deltaTime)*/

	@Override
	public void renderMessage(SpriteBatch batch) {
		
		if (messageDuration <= 0) return;
		
		font.draw (batch, message, messageX + messageOffsetX, messageY + messageOffsetY, Math.max (messageMinimumWidth, WorldRenderer.cameraGui.viewportWidth), align, true);
		
	}/*renderMessage()*/
	
}/*class*/
