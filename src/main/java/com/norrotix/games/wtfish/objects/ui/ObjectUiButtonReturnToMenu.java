/*
 * A home-icon button that glides down from the top edge of the GUI viewport to three quarters of
 * its height, horizontally centered, with a "Return to Menu" label. init sets its start point and
 * target, update eases it toward the target and re-sets the label each frame, render draws the
 * icon and then the label, and selecting it hands control to the world controller's backToMenu.
 */
package com.norrotix.games.wtfish.objects.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.game.WorldController;
import com.norrotix.games.wtfish.game.WorldRenderer;
import com.norrotix.games.wtfish.objects.AbstractUiObject;
import com.norrotix.games.wtfish.util.Constants;

public class ObjectUiButtonReturnToMenu extends AbstractUiObject {

    private TextureRegion textureRegion;

    public static final String TAG = ObjectUiButtonPause.class.getName();

    public ObjectUiButtonReturnToMenu() {
        init();
    }

    public void init() {
        // Setting up some basic properties
        dimension.set(150.0f, 150.0f);

        // Loading the texture region of the home button
        textureRegion = Assets.instance.buttons.home;

        // Target position -- set initially as start position, which is in line with the center of the screen
        targetX = WorldRenderer.cameraGui.viewportWidth / 2;
        // The start y is the full viewport height, so during the first frames the button slides
        // down from the top edge toward this target.
        targetY = WorldRenderer.cameraGui.viewportHeight * 3 / 4;
        position.x = targetX;
        position.y = WorldRenderer.cameraGui.viewportHeight;

        messageOffsetY = -40;

        // Setting default values
        defaultValues();
    }

    /**
     * Targets are recomputed from the GUI camera every frame so the resting point follows a
     * viewport resize; each frame closes 1/GENERAL_LERP_DIVISOR of the remaining gap, independent
     * of deltaTime.
     */
    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);
        // Target position
        targetX = WorldRenderer.cameraGui.viewportWidth / 2;
        targetY = WorldRenderer.cameraGui.viewportHeight * 3 / 4;

        position.x += (targetX - position.x) / Constants.GENERAL_LERP_DIVISOR;
        position.y += (targetY - position.y) / Constants.GENERAL_LERP_DIVISOR;

        setMessage("Return to Menu", 1);
    }

    @Override
    public void render(SpriteBatch batch) {
        renderDefault(batch, textureRegion);
        renderMessage(batch);
    }

    @Override
    public void executeSelected(WorldController worldController) {
        super.executeSelected(worldController);
        worldController.backToMenu();
    }

}
