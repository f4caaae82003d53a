/*
 * Places a pause/resume button at the bottom-right corner of the GUI viewport. Selecting it calls
 * pauseOrResume on the controller. The icon is chosen only in init: the start icon if the game is
 * PAUSED, otherwise the pause icon.
 */
package com.norrotix.games.wtfish.objects.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.game.GAME_STATE;
import com.norrotix.games.wtfish.game.WorldController;
import com.norrotix.games.wtfish.game.WorldRenderer;
import com.norrotix.games.wtfish.objects.AbstractUiObject;

public class ObjectUiButtonPause extends AbstractUiObject {

	public static final String TAG = ObjectUiButtonPause.class.getName();

	private TextureRegion textureRegion;

	WorldController worldController;

	/**
	 * worldController is assigned before init because init reads its gameState.
	 */
	public ObjectUiButtonPause(WorldController worldController) {
		this.worldController = worldController;
		this.init();
	}

	@Override
	public void update(float delta) {
		super.update(delta);

		// Pinned half a width in from the right edge, so on a 1080-wide viewport x = 1005.
		position.x = WorldRenderer.cameraGui.viewportWidth - dimension.x / 2.0f;
		position.y = dimension.y / 2.0f;
	}

	public void init() {
		dimension.set(150, 150);

		if (worldController.gameState == GAME_STATE.PAUSED) {
			textureRegion = Assets.instance.buttons.start;
		} else {
			textureRegion = Assets.instance.buttons.pause;
		}

		defaultValues();
	}

	@Override
	public void render(SpriteBatch batch) {
		renderDefault(batch, textureRegion);
	}

	@Override
	public void executeSelected(WorldController worldController) {
		super.executeSelected(worldController);
		worldController.pauseOrResume();
	}

}
