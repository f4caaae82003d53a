/*
 * Tutorial fish that replaces the ready-and-countdown flow with a scripted series of messages.
 * Each step starts when the current message's messageDuration drops below 0, or below 1 to overlap
 * the next message. Being in PLAYING_TUTORIAL lets the base class switch to fast particles while
 * swimming.
 */
package com.norrotix.games.wtfish.objects.game;

import com.norrotix.games.wtfish.WTFishMain;
import com.norrotix.games.wtfish.game.Assets;
import com.norrotix.games.wtfish.game.WorldController;

public class ObjectFishTutorial extends ObjectFish {

	public int tutorialState = 0;

	public ObjectFishTutorial() {
		init();
		// Set after init so the fish counts as playing from the start and never enters the
		// countdown.
		instructionState = ObjectFish.PLAYING_TUTORIAL;
	}

	@Override
	public void updateInstructions(float deltaTime) {
		switch (tutorialState) {
		case 0:
			setMessage("Welcome to WTFish!", 5.0f);
			tutorialState = 1;
			break;
		case 1:
			if (messageDuration < 0) {
				setMessage("You will always swim to your right!", 5.0f);
				tutorialState = 2;
			}
			break;
		case 2:
			if (messageDuration < 1) {
				setMessage("Rotating your phone rotates the environment!", 5.0f);
				tutorialState = 3;
			}
			break;
		case 3:
			if (messageDuration < 0) {
				setMessage("Try to swim downwards!", 3.0f);
				tutorialState = 4;
			}
			break;
		// Steps 4, 6 and 8 re-post a one-second prompt until rotation is within 5 degrees of the
		// goal (270, 90 or 180) while the swim animation is showing.
		case 4:
			if (messageDuration < 1) {
				setMessage("Try to swim downwards!", 1.0f);
				if (rotation > 265 && rotation < 275 && animation.equals(Assets.instance.fish.fishAnim)) {
					setMessage("Very good!", 3.0f);
					tutorialState = 5;
				}
			}
			break;
		case 5:
			if (messageDuration < 0) {
				setMessage("Try to swim upwards!", 3.0f);
				tutorialState = 6;
			}
			break;
		case 6:
			if (messageDuration < 1) {
				setMessage("Try to swim upwards!", 1.0f);
				if (rotation > 85 && rotation < 95 && animation.equals(Assets.instance.fish.fishAnim)) {
					setMessage("Very good!", 3.0f);
					tutorialState = 7;
				}
			}
			break;
		case 7:
			if (messageDuration < 0) {
				setMessage("Try to swim backwards!", 3.0f);
				tutorialState = 8;
			}
			break;
		case 8:
			if (messageDuration < 1) {
				setMessage("Try to swim backwards!", 1.0f);
				if (rotation > 175 && rotation < 185 && animation.equals(Assets.instance.fish.fishAnim)) {
					setMessage("Very good!", 3.0f);
					tutorialState = 9;
				}
			}
			break;
		case 9:
			if (messageDuration < 0) {
				setMessage("Congratulations! You know the controls!", 5.0f);
				WTFishMain.actionResolver.googlePlayUnlockAchievement("CgkI0p27v5gaEAIQEw");
				tutorialState = 10;
			}
			break;
		// The final step keeps repeating the prompt with no further state change, so the script
		// waits here for a touch.
		case 10:
			if (messageDuration < 1) {
				setMessage("Touch me to start the game!", 5.0f);
			}
			break;
		}
	}

	@Override
	public void executeSelected(WorldController worldController) {
		// A touch starts the game only after the script has finished. The base handling runs in
		// every case.
		if (tutorialState == 10) {
			worldController.startGame();
		}
		super.executeSelected(worldController);
	}
}// end class
