/*
 * Base for obstacle objects, adding only its own objectType assignment.
 */
package com.norrotix.games.wtfish.objects;

public abstract class AbstractObstacleObject extends AbstractGameObject {

	public AbstractObstacleObject() {
		
		objectType = this;
		
	}/*AbstractObstacleObject()*/

}/*class*/
