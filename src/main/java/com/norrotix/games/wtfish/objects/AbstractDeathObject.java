package com.norrotix.games.wtfish.objects;

import com.norrotix.games.wtfish.util.Constants;

/**
 * Starts fully transparent and fades in over the frames after it is created.
 */
public abstract class AbstractDeathObject extends AbstractGameObject {

	public AbstractDeathObject() {
		
		objectType = this;
		alpha = 0;
		
	}/*AbstractDeathObject()*/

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
