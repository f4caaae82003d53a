/*
 * Draws the letter "S" in the huge font as one of a row of bobbing title letters. init places it
 * horizontally centered, above the top of the screen, with a random bob phase. update eases it
 * toward its slot near the bottom of the GUI viewport and adds a sine sway. render draws only the
 * text.
 */
package com.norrotix.games.wtfish.objects.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.game.WorldRenderer;
import com.norrotix.games.wtfish.objects.AbstractUiObject;
import com.norrotix.games.wtfish.util.Constants;

public class ObjectUiLetterS extends AbstractUiObject {

    public static final String TAG = ObjectUiButtonPause.class.getName();

    public float bobTime;
    public float bobAmount;

    public ObjectUiLetterS() {
        init();
    }

    public void init() {
        bobAmount = 1;
        bobTime = MathUtils.random() * 50;

        // Target position -- set initially as start position, which is in line with the center of the screen
        targetX = Gdx.graphics.getWidth() / 2;
        targetY = Gdx.graphics.getHeight() * 3 / 4;
        position.x = targetX;
        position.y = Gdx.graphics.getHeight() + dimension.y;

        font = Assets.instance.fonts.defaultHuge;

        // Setting default values
        defaultValues();
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        bobTime += deltaTime;

        // Target position
        targetX = WorldRenderer.cameraGui.viewportWidth * 19 / 32;
        targetY = WorldRenderer.cameraGui.viewportHeight * 3 / 16;

        position.x += (targetX - position.x) / Constants.GENERAL_LERP_DIVISOR;
        // The sway is added after the easing step, so the easing pulls the letter back toward the
        // target while the sine keeps nudging it up and down.
        position.y += (targetY - position.y) / Constants.GENERAL_LERP_DIVISOR + bobAmount * MathUtils.sin(bobTime * 0.5F);

        setMessage("S", 1);
    }

    @Override
    public void render(SpriteBatch batch) {
        renderMessage(batch);
    }

}
