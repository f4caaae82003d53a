/*
 * Invisible goal marker: a sensor circle of radius 2 with an empty render, so it is detected by
 * overlap but never drawn.
 */
package com.norrotix.games.wtfish.objects.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.norrotix.games.wtfish.objects.AbstractGameObject;

public class ObjectEnd extends AbstractGameObject {

	public static final String TAG = ObjectEnd.class.getName();

	public ObjectEnd() {
		objectType = this;
		init();
	}

	public void init() {
		defaultValues();
		shape = getCircle(2.0f);
		fixtureDef.isSensor = true;
	}

	@Override
	public void render(SpriteBatch batch) {
	}
}// end class
