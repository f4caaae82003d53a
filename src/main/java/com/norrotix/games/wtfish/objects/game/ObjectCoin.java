/*
 * Collectible coin: a 1x1 sprite with a circular sensor of radius 0.5 that spins at a random
 * integer angular velocity from 1 to 5. Being a sensor, it reports overlaps without blocking
 * movement.
 */
package com.norrotix.games.wtfish.objects.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.objects.AbstractGameObject;

public class ObjectCoin extends AbstractGameObject {

	public static final String TAG = ObjectCoin.class.getName();

	private TextureRegion textureRegion;

	public ObjectCoin() {
		objectType = this;
		init();
	}

	public void init() {
		dimension.set(1, 1);

		textureRegion = Assets.instance.coin.coin;

		defaultValues();
		// These body settings are applied after defaultValues(), so they are the values this coin
		// ends up with.
		bodyDef.angularVelocity = MathUtils.random(1, 5);
		shape = getCircle(0.5f);
		fixtureDef.isSensor = true;
	}

	@Override
	public void render(SpriteBatch batch) {
		renderDefault(batch, textureRegion);
	}
}// end class
