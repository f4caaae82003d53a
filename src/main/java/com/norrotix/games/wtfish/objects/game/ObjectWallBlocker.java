package com.norrotix.games.wtfish.objects.game;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.physics.box2d.World;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.objects.AbstractDeathObject;

/**
 * Lethal 1x1 box that gets its physics body like any other object but is made inactive as soon as
 * it is registered.
 */
public class ObjectWallBlocker extends AbstractDeathObject {

	public static final String	TAG				= ObjectWallBlocker.class.getName();

	private TextureRegion		textureRegion;

	public ObjectWallBlocker() {
		objectType = this;
		init();
	}

	public void init() {
		dimension.set(1, 1);

		textureRegion = Assets.instance.box.box;

		defaultValues();
		shape = getDefaultShape();
	}

	@Override
	public void registerBody(World world) {
		super.registerBody(world);
		// This runs after super.registerBody, so the body has already been created by the time the
		// blocker is switched off.
		setActive(false);
	}

	@Override
	public void render(SpriteBatch batch) {
		renderDefault(batch, textureRegion);
	}
}// end class
