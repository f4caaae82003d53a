/*
 * Shows the final score after a delay, counting it up step by step with a coin sound, then reveals
 * a high-score line above it. update waits out showScoreDelay, then eases toward the viewport
 * center, reads and submits the controller's score, and calls stepScore until the shown score
 * catches up. It then calls prepareHighscoreMessage, which picks the message, font, colour and
 * one-off sounds that the overridden renderMessage draws.
 */
package com.norrotix.games.wtfish.objects.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.norrotix.games.wtfish.WTFishMain;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.game.WorldController;
import com.norrotix.games.wtfish.game.WorldRenderer;
import com.norrotix.games.wtfish.objects.AbstractUiObject;
import com.norrotix.games.wtfish.util.AudioManager;
import com.norrotix.games.wtfish.util.Constants;
import com.norrotix.games.wtfish.util.GamePreferences;

public class ObjectUiGameOverScore extends AbstractUiObject {

    private WorldController worldController;

    public static final String TAG = ObjectUiButtonPause.class.getName();

    float showScoreDelay;

    int score;
    int scoreStep;
    float scoreStepTimer;

    int targetScore;
    int previousTargetScore;

    boolean submittedScore;
    float targetX;
    float targetY;

    String highScoreMessage;
    BitmapFont highScoreFont;
    Color highScoreColor;

    boolean playedHighScore;
    boolean playedNoHighScore;

    /**
     * init runs before worldController is stored; this works because only update reads the
     * controller, so the field must be set before the first update.
     */
    public ObjectUiGameOverScore(WorldController worldController) {
        init();
        this.worldController = worldController;
    }

    public void init() {
        dimension.set(100.0f, 100.0f);
        defaultValues();

        showScoreDelay = Constants.SHOW_SCORE_DELAY;

        playedHighScore = false;
        playedNoHighScore = false;

        font = Assets.instance.fonts.defaultHuge;

        highScoreFont = Assets.instance.fonts.defaultHuge;
        highScoreColor = new Color(Color.WHITE);

        messageOffsetY = -40;

        position.y = WorldRenderer.cameraGui.viewportHeight / 2;

        score = 0;
        scoreStep = 2;
        scoreStepTimer = 0;
    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);

        // While the delay is positive, nothing else happens: there is no movement, no score
        // reading and no message.
        if (showScoreDelay > 0) {
            showScoreDelay -= deltaTime;
        }
        else {
            // Target position
            targetX = WorldRenderer.cameraGui.viewportWidth / 2;
            targetY = WorldRenderer.cameraGui.viewportHeight / 2;

            position.x += (targetX - position.x) / Constants.GENERAL_LERP_DIVISOR;
            position.y += (targetY - position.y) / Constants.GENERAL_LERP_DIVISOR;

            targetScore = worldController.score;

            // A submission happens whenever the live score differs from the last frame's value;
            // previousTargetScore starts at 0, so a final score of 0 triggers none.
            if (targetScore != previousTargetScore)
                worldController.submitScore();
            previousTargetScore = targetScore;

            scoreStepTimer += deltaTime;
            // Each step adds scoreStep (2), capped at the target, once more than 0.1 s has passed;
            // a score of 7 shows as 2, 4, 6, then 7.
            if ((score != targetScore) && (scoreStepTimer > 0.1f)) {
                stepScore();
            }
            else if (score == targetScore) {
                prepareHighscoreMessage(deltaTime);
            }

            setMessage("Your Score: " + score, 1);
        }
    }

    public void stepScore() {
        AudioManager.instance.play(Assets.instance.sounds.coinStep);
        score = Math.min(score + scoreStep, targetScore);
        scoreStepTimer = 0;
    }

    public void prepareHighscoreMessage(float deltaTime) {
        // showScoreDelay is reused here and keeps falling until it passes -2, which holds the
        // result back about two more seconds after counting ends.
        if (showScoreDelay > -2) {
            showScoreDelay -= deltaTime;
        }
        else {
            // A nonzero score equal to the stored high score counts as new. The flags play each
            // sound once. The unlock fires only when the no-highscore branch had already played,
            // so the high score was reached after the result first appeared.
            if (score == GamePreferences.instance.highScore && score != 0) {
                if (!playedHighScore) {
                    playedHighScore = true;
                    AudioManager.instance.play(Assets.instance.sounds.highscore);

                    if (playedNoHighScore)
                        WTFishMain.actionResolver.googlePlayUnlockAchievement("ACHIEVEMENT_ID_PLACEHOLDER");

                }
                highScoreMessage = "New Highscore!";
                // Picking a fresh random colour every frame makes the message flicker.
                highScoreColor.set(MathUtils.random(), MathUtils.random(), MathUtils.random(), 1);
            }
            else {
                if (!playedNoHighScore) {
                    playedNoHighScore = true;
                    AudioManager.instance.play(Assets.instance.sounds.noHighscore);
                }
                highScoreMessage = "Highscore: "+ GamePreferences.instance.highScore;
                highScoreFont = Assets.instance.fonts.defaultBigger;
                highScoreColor.set(1, 1, 1, 1);
            }
        }
    }

    @Override
    public void render(SpriteBatch batch) {
        renderMessage(batch);
    }

    /**
     * The high-score line is drawn 100 above the score line, and only while messageDuration is
     * positive. The colour is reset to white afterwards because highScoreFont can be the same
     * defaultHuge object used for the score.
     */
    @Override
    public void renderMessage(SpriteBatch batch) {
        if (messageDuration > 0.0f) {
            if (highScoreMessage != null) {
                highScoreFont.setColor(highScoreColor);
                highScoreFont.draw(batch, highScoreMessage, messageX + messageOffsetX, messageY + messageOffsetY + 100,
                        Math.max(messageMinimumWidth, WorldRenderer.cameraGui.viewportWidth), align, true);
                highScoreFont.setColor(1, 1, 1, 1);
            }

            font.draw(batch, message, messageX + messageOffsetX, messageY + messageOffsetY,
                    Math.max(messageMinimumWidth, WorldRenderer.cameraGui.viewportWidth), align, true);
        }
    }
}
