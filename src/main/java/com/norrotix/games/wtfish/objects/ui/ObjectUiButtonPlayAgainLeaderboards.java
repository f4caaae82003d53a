/*
 * Shows a "Leaderboards" fish button with a rocking trophy on the score screen. After
 * SHOW_SCORE_DELAY seconds it eases from above the GUI viewport to the right side at 3/4 height,
 * and selecting it calls showLeaderboards. render borrows the shared size, offsets and rotation
 * for the trophy and then restores them for the fish. init reads cameraGui, so the GUI camera must
 * exist before construction.
 */
package com.norrotix.games.wtfish.objects.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.game.WorldController;
import com.norrotix.games.wtfish.game.WorldRenderer;
import com.norrotix.games.wtfish.objects.AbstractUiObject;
import com.norrotix.games.wtfish.util.Constants;

public class ObjectUiButtonPlayAgainLeaderboards extends AbstractUiObject {

	public static final String TAG = ObjectUiButtonPause.class.getName();

	private TextureRegion textureRegion;
	float showScoreDelay;
	/**
	 * Starts at zero and advances only after the delay, so the trophy stays level until then.
	 */
	public float bobTime;

	public ObjectUiButtonPlayAgainLeaderboards() {
		this.init();
	}

	public void init() {
		dimension.set(200f, 200f);

		setAnimation(Assets.instance.fish.fishAnim);

		showScoreDelay = Constants.SHOW_SCORE_DELAY;

		targetX = WorldRenderer.cameraGui.viewportWidth / 2f;
		targetY = WorldRenderer.cameraGui.viewportHeight * 3f / 4f;

		position.x = targetX;
		position.y = WorldRenderer.cameraGui.viewportHeight + dimension.y;

		defaultValues();
	}

	@Override
	public void update(float delta) {
		super.update(delta);

		// delay playing this animation
		if (showScoreDelay > 0) {
			showScoreDelay -= delta;
		} else {
			bobTime += delta;

			// 27/32 of the width mirrors the achievements button's 5/32; on a 1080-wide viewport x
			// = 911.25.
			targetX = WorldRenderer.cameraGui.viewportWidth * 27.f / 32.f;
			targetY = WorldRenderer.cameraGui.viewportHeight * 3.f / 4.f;

			position.x += (targetX - position.x) / Constants.GENERAL_LERP_DIVISOR;
			position.y += (targetY - position.y) / Constants.GENERAL_LERP_DIVISOR;

			setMessage("Leaderboards", 1f);
		}

	}

	@Override
	public void render(SpriteBatch batch) {

		// render the fish
		textureRegion = animation.getKeyFrame(stateTime, true);
		renderDefault(batch, textureRegion);

		// render trophy in front of fish
		dimension.set(100f, 100f);
		positionOffsetX = 150.0f;
		positionOffsetY = -5.0f;
		defaultValues();

		// The trophy rocks between -50 and +50 degrees, about 12.6 seconds per cycle.
		rotation = 50.0f * MathUtils.sin(bobTime / 2.0f);
		textureRegion = Assets.instance.fish.trophy;
		renderDefault(batch, textureRegion);

		// The fish's size, offsets and zero rotation are restored here so the next frame starts
		// from them.
		positionOffsetX = 0.0f;
		positionOffsetY = 0.0f;
		dimension.set(200f, 200f);
		rotation = 0.0f;
		defaultValues();

		renderMessage(batch);
	}

	@Override
	public void executeSelected(WorldController worldController) {
		super.executeSelected(worldController);
		worldController.showLeaderboards();
	}

}
