/*
 * A "How to Play" button drawn as the fish's dead animation, spinning slowly and bobbing while it
 * eases into place, which starts the tutorial when selected. init picks the animation, a random
 * bob phase and a start point above the screen. update advances the bob, the spin and the
 * position. render copies the current looping frame into textureRegion before drawing it with the
 * label.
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
import com.norrotix.games.wtfish.util.Constants;

public class ObjectUiButtonTutorial extends AbstractUiObject {

    private TextureRegion textureRegion;

    public static final String TAG = ObjectUiButtonPause.class.getName();

    public float bobTime;
    public float bobAmount;

    public ObjectUiButtonTutorial() {
        init();
    }

    public void init() {
        // Setting up some basic properties
        dimension.set(200.0f, 200.0f);

        setAnimation(Assets.instance.fish.fishAnimDead);

        bobAmount = 3;
        bobTime = MathUtils.random();

        // Target position -- start horizontally at the target, above the top of the screen
        targetX = Gdx.graphics.getWidth() * 5 / 8;
        // The start x is 5/8 of the screen width, but update aims at 3/8 of the viewport width
        // minus half of the 200 width, so the button drifts left as it drops in.
        targetY = Gdx.graphics.getHeight() * 3 / 4;
        position.x = targetX;
        position.y = Gdx.graphics.getHeight() + dimension.y;

        // Setting default values for the fish
        defaultValues();
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        bobTime += deltaTime;

        // Rotation grows by 15 for every second of deltaTime, so the spin speed does not depend on
        // frame rate.
        rotation += 15 * deltaTime;

        // Target position
        targetX = WorldRenderer.cameraGui.viewportWidth * 3 / 8 - dimension.x/2;
        targetY = WorldRenderer.cameraGui.viewportHeight * 5 / 8;

        position.x += (targetX - position.x) / Constants.GENERAL_LERP_DIVISOR;
        // The sine term is added to the position, not the target, so it acts as a push of at most
        // 3 per frame that the easing pulls back, giving a slow vertical sway.
        position.y += (targetY - position.y) / Constants.GENERAL_LERP_DIVISOR + bobAmount * MathUtils.sin(bobTime * 0.5F);

        setMessage("How to Play", 1);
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
        worldController.startTutorial();
    }

}
