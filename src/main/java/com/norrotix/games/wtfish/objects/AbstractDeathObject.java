package com.norrotix.games.wtfish.objects;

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
		 * Fade in: weight (1.0f), number of frames (16.0f)
		 */
		alpha += ( (1.0f - alpha) / 16.0f );
	}/*update(deltaTime)*/

}/*class*/
