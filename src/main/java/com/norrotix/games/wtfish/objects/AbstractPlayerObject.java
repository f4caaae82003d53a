package com.norrotix.games.wtfish.objects;

import com.norrotix.games.wtfish.util.Constants;

/**
 * Players fade in from transparent the same way as death objects.
 */
public abstract class AbstractPlayerObject extends AbstractGameObject {

	public AbstractPlayerObject () {
		
		objectType = this;
		alpha = 0;
		
	}/*AbstractPlayerObject ()*/
	
	/* (non-Javadoc)
	 * @see com.norrotix.games.wtfish.objects.AbstractGameObject#update(float)
	 */
	@Override
	public void update(float deltaTime) {
		super.update(deltaTime);
		
		/*
		 * Fade in: weight (1.0f), number of frames (Constants.GENERAL_LERP_DIVISOR)
		 */
		alpha += ( (1.0f - alpha) / Constants.GENERAL_LERP_DIVISOR );
	}/*update(deltaTime)*/
	
}/*class*/
