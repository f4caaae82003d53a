/*
 * Draws a menu button as an animated fish with a swinging medal and an "Achievements" caption. The
 * button eases from above the screen toward a point near the upper right of the GUI viewport,
 * bobbing as it goes, and selecting it calls showAchievements on the controller. render draws the
 * fish first, then temporarily changes the shared size, offsets and rotation to draw the medal,
 * and then restores them. Because of that restore, update always computes its target with the
 * fish's 200 by 200 size.
 */
package com.norrotix.games.wtfish.objects.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.game.WorldController;
import com.norrotix.games.wtfish.game.WorldRenderer;
import com.norrotix.games.wtfish.objects.AbstractUiObject;
import com.norrotix.games.wtfish.util.Constants;

public class ObjectUiButtonAchievements extends AbstractUiObject {

	public static final String TAG = ObjectUiButtonPause.class.getName();

	private TextureRegion textureRegion;
	public float bobAmount; // amount to bob up/down
	public float bobTime;

	public ObjectUiButtonAchievements() {
		this.init();
	}

	public void init() {
		dimension.set(200f, 200f);

		setAnimation(Assets.instance.fish.fishAnim);

		bobAmount = 3.0f; // amount to bob up/down
		// A random start phase in [0, 50) keeps several menu fish from bobbing in step.
		bobTime = MathUtils.random() * 50.f;

		targetX = Gdx.graphics.getWidth() / 2;
		targetY = Gdx.graphics.getHeight() * 3 / 4;

		position.x = targetX;
		position.y = Gdx.graphics.getHeight() + dimension.y;

		defaultValues();
	}

	@Override
	public void update(float delta) {
		super.update(delta);

		bobTime += delta;

		// The target x is 6/8 of the viewport width minus half the button width; on a 1080-wide
		// viewport that gives 810 - 100 = 710.
		targetX = WorldRenderer.cameraGui.viewportWidth * (6f/8f) - dimension.x/2f;
		targetY = WorldRenderer.cameraGui.viewportHeight * (6f/8f);

		position.x += (targetX - position.x) / Constants.GENERAL_LERP_DIVISOR;
		position.y += (targetY - position.y) / Constants.GENERAL_LERP_DIVISOR + bobAmount
				* MathUtils.sin(bobTime * 0.5f);

		// The caption is set on every update.
		setMessage("Achievements", 1f);
	}

	@Override
	public void render(SpriteBatch batch) {
		// render fish
		textureRegion = animation.getKeyFrame(stateTime, true);
		renderDefault(batch, textureRegion);

		// render medal in front of fish
		dimension.set(70f, 70f);
		positionOffsetX = 30.0f;
		positionOffsetY = 30.0f;
		defaultValues();

		// The medal tilts between 30 and 50 degrees, completing one cycle every 2π / 5 ≈ 1.26
		// seconds of bobTime.
		rotation = 40.0f + 10.0f * MathUtils.sin(bobTime * 5.0f);
		textureRegion = Assets.instance.fish.medal;
		renderDefault(batch, textureRegion);

		// Restores the fish's size, offsets and rotation so the next update and the next fish draw
		// use 200 by 200 with no tilt.
		positionOffsetX = 0.0f;
		positionOffsetY = 0.0f;
		dimension.set(200f, 200f);
		rotation = 0.0f;
		defaultValues();

		// render message
		renderMessage(batch);
	}

	@Override
	public void executeSelected(WorldController worldController) {
		super.executeSelected(worldController);
		worldController.showAchievements();
	}

}
