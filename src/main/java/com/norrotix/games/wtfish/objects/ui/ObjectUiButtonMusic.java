/*
 * Places a music toggle at a fixed spot near the bottom-right of the GUI viewport. Its icon shows
 * whether music is on or off in the saved preferences. Selecting it flips that preference, saves
 * it and swaps the icon to match.
 */
package com.norrotix.games.wtfish.objects.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.game.WorldController;
import com.norrotix.games.wtfish.game.WorldRenderer;
import com.norrotix.games.wtfish.objects.AbstractUiObject;
import com.norrotix.games.wtfish.util.GamePreferences;

public class ObjectUiButtonMusic extends AbstractUiObject {

	public static final String TAG = ObjectUiButtonMusic.class.getName();

	private TextureRegion textureRegion;

	public ObjectUiButtonMusic() {
		this.init();
	}

	@Override
	public void update(float delta) {
		super.update(delta);

		// The button is pinned every frame rather than eased. It sits one and a half widths in
		// from the right edge, so on a 1080-wide viewport x = 1080 - 150 - 75 = 855, next to the
		// pause button at 1005.
		position.x = WorldRenderer.cameraGui.viewportWidth - dimension.x - dimension.x / 2.0f;
		position.y = dimension.y / 2.0f;
	}

	public void init() {
		dimension.set(150, 150);

		reloadTexture();

		defaultValues();
	}

	/**
	 * Called from init and after each toggle, so the icon always follows the stored preference.
	 */
	public void reloadTexture() {
		if (GamePreferences.instance.music) {
			textureRegion = Assets.instance.buttons.music;
		} else {
			textureRegion = Assets.instance.buttons.noMusic;
		}	
	}

	@Override
	public void render(SpriteBatch batch) {
		renderDefault(batch, textureRegion);
	}

	@Override
	public void executeSelected(WorldController worldController) {
		super.executeSelected(worldController);
		// The flip must come before reloadTexture, because the icon is read from the new value.
		GamePreferences.instance.music = !GamePreferences.instance.music;
		GamePreferences.instance.save();
		reloadTexture();
	}

}
