/*
 * A sound on/off toggle pinned to the bottom-right corner of the GUI viewport, whose icon mirrors
 * GamePreferences.instance.sound. reloadTexture picks the sound or noSound region, init calls it
 * once, and each selection flips the flag, saves the preferences and reloads the icon.
 */
package com.norrotix.games.wtfish.objects.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.game.WorldController;
import com.norrotix.games.wtfish.game.WorldRenderer;
import com.norrotix.games.wtfish.objects.AbstractUiObject;
import com.norrotix.games.wtfish.util.GamePreferences;

public class ObjectUiButtonSound extends AbstractUiObject {

    private TextureRegion textureRegion;

    public static final String TAG = ObjectUiButtonSound.class.getName();

    public ObjectUiButtonSound() {
        init();
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        // This is recomputed every frame so the corner follows viewport resizes; with the 150
        // size, the position sits 75 in from the right edge and 75 up from the bottom.
        position.x = WorldRenderer.cameraGui.viewportWidth - dimension.x / 2;
        position.y = dimension.y / 2;
    }

    public void init() {
        // Setting up some basic properties
        dimension.set(150.0f, 150.0f);

        reloadTexture();

        // Setting default values
        defaultValues();
    }

    public void reloadTexture() {
        // Loading the texture region matching the current sound setting
        if (GamePreferences.instance.sound)
            textureRegion = Assets.instance.buttons.sound;
        else
            textureRegion = Assets.instance.buttons.noSound;
    }

    @Override
    public void render(SpriteBatch batch) {
        renderDefault(batch, textureRegion);
    }

    @Override
    public void executeSelected(WorldController worldController) {
        super.executeSelected(worldController);
        // The flag is flipped and saved before the icon is reloaded, so the icon always shows the
        // newly stored setting.
        GamePreferences.instance.sound = !GamePreferences.instance.sound;
        GamePreferences.instance.save();
        reloadTexture();
    }

}
