/*
 * Shows a share button on the score screen that uses a fixed logo image instead of an animation.
 * After SHOW_SCORE_DELAY seconds it eases from above the GUI viewport to 5/8 of the width at 3/4
 * height, wobbling as it moves. Selecting it passes the controller's current score to the share
 * hook on WTFishMain.actionResolver. init reads cameraGui, so the GUI camera must exist before
 * construction.
 */
package com.norrotix.games.wtfish.objects.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.norrotix.games.wtfish.WTFishMain;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.game.WorldController;
import com.norrotix.games.wtfish.game.WorldRenderer;
import com.norrotix.games.wtfish.objects.AbstractUiObject;
import com.norrotix.games.wtfish.util.Constants;

public class ObjectUiButtonPlayAgainShareFacebook extends AbstractUiObject {

	public static final String TAG = ObjectUiButtonPause.class.getName();

	private TextureRegion textureRegion;
	float showScoreDelay;
	public float bobTime;

	public ObjectUiButtonPlayAgainShareFacebook() {
		this.init();
	}

	public void init() {
		dimension.set(150f, 150f);

		// A single region is set once here, so render needs no keyframe lookup.
		textureRegion = Assets.instance.logos.facebook;

		showScoreDelay = Constants.SHOW_SCORE_DELAY;

		targetX = WorldRenderer.cameraGui.viewportWidth / 2f;
		targetY = WorldRenderer.cameraGui.viewportHeight * 3f / 4f;

		position.x = targetX;
		position.y = WorldRenderer.cameraGui.viewportHeight + dimension.y;

		// Sets the caption's y offset to -50, before defaultValues runs.
		messageOffsetY = -50.f;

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

			targetX = WorldRenderer.cameraGui.viewportWidth * 5.f / 8.f;
			targetY = WorldRenderer.cameraGui.viewportHeight * 3.f / 4.f;

			position.x += (targetX - position.x) / Constants.GENERAL_LERP_DIVISOR;
			position.y += (targetY - position.y) / Constants.GENERAL_LERP_DIVISOR;

			// The icon wobbles between -10 and +10 degrees, about 1.26 seconds per cycle; the
			// rotation stays 0 during the delay.
			rotation = 10.0f * MathUtils.sin(bobTime * 5.0f);

			setMessage("Share", 1f);
		}

	}

	@Override
	public void render(SpriteBatch batch) {

		// render the button
		renderDefault(batch, textureRegion);
		renderMessage(batch);
	}

	@Override
	public void executeSelected(WorldController worldController) {
		super.executeSelected(worldController);
		// Sends the score as it stands at the moment of selection.
		WTFishMain.actionResolver.facebookShare(worldController.score);
	}

}
