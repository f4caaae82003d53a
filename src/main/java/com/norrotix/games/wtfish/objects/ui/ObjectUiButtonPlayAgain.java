/*
 * Shows a "Play Again" fish button on the score screen. It waits SHOW_SCORE_DELAY seconds above
 * the top of the GUI viewport, then eases to 3/8 of the width and 3/4 of the height without
 * bobbing. Selecting it calls startGame. init reads cameraGui, so the GUI camera must exist before
 * construction.
 */
package com.norrotix.games.wtfish.objects.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.game.WorldController;
import com.norrotix.games.wtfish.game.WorldRenderer;
import com.norrotix.games.wtfish.objects.AbstractUiObject;
import com.norrotix.games.wtfish.util.Constants;

public class ObjectUiButtonPlayAgain extends AbstractUiObject {

	public static final String TAG = ObjectUiButtonPause.class.getName();

	private TextureRegion textureRegion;
	/**
	 * Seconds left before the button starts moving; update counts it down.
	 */
	float showScoreDelay;

	public ObjectUiButtonPlayAgain() {
		this.init();
	}

	public void init() {
		dimension.set(200f, 200f);

		setAnimation(Assets.instance.fish.fishAnim);

		showScoreDelay = Constants.SHOW_SCORE_DELAY;

		// The start x is half the width, so once the delay ends the button slides sideways as well
		// as down toward 3/8 of the width.
		targetX = WorldRenderer.cameraGui.viewportWidth / 2f;
		targetY = WorldRenderer.cameraGui.viewportHeight * 3f / 4f;

		position.x = targetX;
		position.y = WorldRenderer.cameraGui.viewportHeight + dimension.y;

		defaultValues();
	}

	@Override
	public void update(float delta) {
		super.update(delta);

		// delay showing 'play again' button
		if (showScoreDelay > 0) {
			showScoreDelay -= delta;
		} else {

			targetX = WorldRenderer.cameraGui.viewportWidth * 3f / 8f;
			targetY = WorldRenderer.cameraGui.viewportHeight * 3f / 4f;

			position.x += (targetX - position.x) / Constants.GENERAL_LERP_DIVISOR;
			position.y += (targetY - position.y) / Constants.GENERAL_LERP_DIVISOR;

			setMessage("Play Again", 1f);
		}

	}

	@Override
	public void render(SpriteBatch batch) {
		textureRegion = animation.getKeyFrame(stateTime, true);
		renderDefault(batch, textureRegion);
		renderMessage(batch);
	}

	@Override
	public void executeSelected(WorldController worldController) {
		super.executeSelected(worldController);
		worldController.startGame();
	}

}
