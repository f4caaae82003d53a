/*
 * Shows an intro logo animation that eases down from above the screen toward the centre of the GUI
 * camera, with a slow sine bob added to each step. While the logo is still above the viewport's
 * top edge, update holds the animation on its first frame and sets the controller's introCountdown
 * to 10 on every frame. On the first update in which it is at or below that edge, it plays the
 * intro sound once. contains always returns true, so a touch anywhere selects it; selecting stops
 * the intro sound and returns to the menu.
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
import com.norrotix.games.wtfish.util.AudioManager;
import com.norrotix.games.wtfish.util.Constants;

public class ObjectUiBewniqueLogo extends AbstractUiObject {

	public static final String TAG = ObjectUiButtonPause.class.getName();

	private TextureRegion textureRegion;
	public float bobAmount; // amount to bob up/down
	public float bobTime;
	public boolean playedSound;

	/**
	 * Kept from the constructor so update can write introCountdown on the controller.
	 */
	WorldController worldController;

	public ObjectUiBewniqueLogo(WorldController worldController) {
		this.worldController = worldController;
		this.init();
	}

	public void init() {
		dimension.set(1080f, 330f);

		setAnimation(Assets.instance.logos.bewniqueAnim);

		bobAmount = 3.0f; // amount to bob up/down

		// These screen-size targets only seed position.x, because update replaces both targets
		// with GUI camera values on every call.
		targetX = Gdx.graphics.getWidth() / 2;
		targetY = Gdx.graphics.getHeight() * 2;

		position.x = targetX;
		// Starts one logo height above the top of the screen, so it eases downward into view.
		position.y = Gdx.graphics.getHeight() + dimension.y;

		defaultValues();
	}

	@Override
	public void update(float delta) {
		super.update(delta);

		bobTime += delta;

		targetX = WorldRenderer.cameraGui.viewportWidth / 2.0f;
		targetY = WorldRenderer.cameraGui.viewportHeight / 2.0f;

		// Each update moves a fixed fraction of the remaining gap. With a divisor of 10, for
		// example, a gap of 500 shrinks to 450 and then 405, so the logo slows as it nears the
		// target.
		position.x += (targetX - position.x) / Constants.GENERAL_LERP_DIVISOR;
		// The bob is added to the step rather than to the target, so it nudges y by up to
		// bobAmount (3) units per frame over a cycle of about 12.6 seconds of bobTime (2π / 0.5).
		position.y += (targetY - position.y) / Constants.GENERAL_LERP_DIVISOR + bobAmount
				* MathUtils.sin(bobTime * 0.5f);

		if (position.y > WorldRenderer.cameraGui.viewportHeight) {
			// move on to the next screen
			stateTime = 0.0f;
			worldController.introCountdown = 10;
		} else if (!playedSound) {
			playedSound = true;
			AudioManager.instance.play(Assets.instance.sounds.intro);
		}

	}

	@Override
	public void render(SpriteBatch batch) {
		// With looping off, the last frame is held once stateTime passes the animation's length.
		textureRegion = animation.getKeyFrame(stateTime, false);
		renderDefault(batch, textureRegion);
	}

	@Override
	public boolean contains(float x, float y) {
		return true;
	}

	@Override
	public void executeSelected(WorldController worldController) {
		super.executeSelected(worldController);
		// The sound is stopped before backToMenu so it does not carry over into the menu.
		AudioManager.instance.stop(Assets.instance.sounds.intro);
		worldController.backToMenu();
	}

}
