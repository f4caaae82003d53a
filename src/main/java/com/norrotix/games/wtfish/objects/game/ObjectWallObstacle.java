/*
 * Plain 1x1 box obstacle using the intact box sprite and the default collision shape.
 */
package com.norrotix.games.wtfish.objects.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.objects.AbstractObstacleObject;

public class ObjectWallObstacle extends AbstractObstacleObject {

	public static final String TAG = ObjectWallObstacle.class.getName();

	private TextureRegion textureRegion;

	public ObjectWallObstacle() {
		objectType = this;
		init();
	}

	public void init() {
		dimension.set(1, 1);

		textureRegion = Assets.instance.box.box;

		defaultValues();
		// The shape is set after defaultValues(), the same order the other objects use.
		shape = getDefaultShape();
	}

	@Override
	public void render(SpriteBatch batch) {
		renderDefault(batch, textureRegion);
	}
}// end class
