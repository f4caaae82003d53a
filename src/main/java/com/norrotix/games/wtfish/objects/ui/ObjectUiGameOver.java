/*
 * A "Game Over" heading in the huge font, drawn as text only. It starts horizontally centered and
 * waits 130 below the viewport center while showScoreDelay counts down, then eases to 230 below
 * center. Each frame it moves by the same fractional easing as the other UI objects.
 */
package com.norrotix.games.wtfish.objects.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.game.WorldRenderer;
import com.norrotix.games.wtfish.objects.AbstractUiObject;
import com.norrotix.games.wtfish.util.Constants;

public class ObjectUiGameOver extends AbstractUiObject {

    public static final String TAG = ObjectUiButtonPause.class.getName();

    float showScoreDelay;

    public ObjectUiGameOver() {
        init();
    }

    public void init() {
        showScoreDelay = Constants.SHOW_SCORE_DELAY;

        // Target position -- set initially as start position, which is in line with the center of the screen
        targetX = WorldRenderer.cameraGui.viewportWidth / 2;
        targetY = WorldRenderer.cameraGui.viewportHeight / 2 - 130;
        position.x = targetX;

        font = Assets.instance.fonts.defaultHuge;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        // Both branches recompute the target from the GUI camera each frame; for a 720-high
        // viewport, the heading sits at y 230 during the delay and then moves down to y 130.
        if (showScoreDelay > 0) {
            showScoreDelay -= deltaTime;

            // Target position
            targetX = WorldRenderer.cameraGui.viewportWidth / 2;
            targetY = WorldRenderer.cameraGui.viewportHeight / 2 - 130;

        }
        else {
            targetX = WorldRenderer.cameraGui.viewportWidth / 2;
            targetY = WorldRenderer.cameraGui.viewportHeight / 2 - 230;
        }

        position.x += (targetX - position.x) / Constants.GENERAL_LERP_DIVISOR;
        position.y += (targetY - position.y) / Constants.GENERAL_LERP_DIVISOR;

        setMessage("Game Over", 1);
    }

    @Override
    public void render(SpriteBatch batch) {
        renderMessage(batch);
    }

}
