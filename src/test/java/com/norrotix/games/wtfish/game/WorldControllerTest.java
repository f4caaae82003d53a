/*
 * Plays the real game through GameHarness, through the intro, menu, a game, pausing, game over and
 * the tutorial. It checks WorldController's states, UI objects, score, levels and platform calls.
 * Each test starts at a fresh intro with cleared preferences and a new resolver mock, moves only
 * by whole frames, and places the fish onto objects directly rather than steering it there.
 */
package com.norrotix.games.wtfish.game;

import static com.norrotix.games.wtfish.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.mockito.InOrder;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.Vector2;
import com.norrotix.games.wtfish.objects.AbstractGameObject;
import com.norrotix.games.wtfish.objects.game.ObjectCoin;
import com.norrotix.games.wtfish.objects.game.ObjectEnd;
import com.norrotix.games.wtfish.objects.game.ObjectFish;
import com.norrotix.games.wtfish.objects.game.ObjectFishTutorial;
import com.norrotix.games.wtfish.objects.game.ObjectMainMenuParticles;
import com.norrotix.games.wtfish.objects.game.ObjectWallBlocker;
import com.norrotix.games.wtfish.objects.game.ObjectWallDeath;
import com.norrotix.games.wtfish.objects.ui.*;
import com.norrotix.games.wtfish.screens.GameScreen;
import com.norrotix.games.wtfish.screens.LevelScreen;
import com.norrotix.games.wtfish.screens.MenuScreen;
import com.norrotix.games.wtfish.screens.TutorialScreen;
import com.norrotix.games.wtfish.util.Constants;
import com.norrotix.games.wtfish.util.GamePreferences;

class WorldControllerTest {

	@BeforeEach
	void startAtTheIntro() {
		start();
	}

	private void toMenu() {
		// Any touch during the intro opens the menu, as the intro test shows; then three seconds
		// of menu frames pass.
		touch(0, 0);
		seconds(3);
	}

	/** From the menu's Start Game button through the countdown, the phone held level. */
	private ObjectFish playing() {
		toMenu();
		touch(ui(ObjectUiButtonPlayGame.class));
		// The game test reaches play within 3.5 s of the phone being held level.
		seconds(3.5f);
		return controller().level.fish;
	}

	private <T extends AbstractGameObject> T active(Class<T> type) {
		// Returns the first active object of that type in the level's physics objects, or null.
		for (AbstractGameObject object : controller().level.physicsObjects)
			if (type.isInstance(object) && object.active) return type.cast(object);
		return null;
	}

	/** Puts the fish, at rest, onto the object, then lets the world find the contact. */
	private void swimInto(AbstractGameObject object) {
		ObjectFish fish = controller().level.fish;
		// The body is moved, not just the object, so the next steps see the overlap. Three frames
		// give Box2D time to report it and update time to handle it.
		fish.body.setTransform(object.position, fish.body.getAngle());
		fish.body.setLinearVelocity(0, 0);
		frames(3);
	}

	@Test
	void theIntroMovesOnToTheMenuAfterItsCountdownOrATouch() {
		assertEquals(GAME_STATE.INTRO, controller().gameState);
		seconds(1);
		// The logo sets playedSound within its first second.
		assertTrue(ui(ObjectUiBewniqueLogo.class).playedSound);
		// Ten seconds in, the countdown from 10 has not yet gone below zero; one more second opens
		// the menu.
		seconds(9);
		assertEquals(GAME_STATE.INTRO, controller().gameState);
		seconds(1);
		assertTrue(game.getScreen() instanceof MenuScreen);

		start();
		// A touch in the far corner leaves the intro just as well.
		touch(1900, 1000);
		assertTrue(game.getScreen() instanceof MenuScreen);
	}

	@Test
	void theMenuShowsTitleAndButtonsOverDriftingParticles() {
		toMenu();
		WorldController menu = controller();
		assertEquals(GAME_STATE.MENU, menu.gameState);
		for (Class<?> type : new Class<?>[] { ObjectUiLetterW.class, ObjectUiLetterT.class, ObjectUiLetterF.class, ObjectUiLetterI.class, ObjectUiLetterS.class,
				ObjectUiLetterH.class, ObjectUiButtonPlayGame.class, ObjectUiButtonTutorial.class, ObjectUiButtonAchievements.class,
				ObjectUiButtonLeaderboards.class, ObjectUiButtonSound.class, ObjectUiButtonMusic.class })
			assertNotNull(ui(type), type.getSimpleName());
		AbstractGameObject particles = menu.level.simulatedObjects.peek();
		assertTrue(particles instanceof ObjectMainMenuParticles);
		// After three seconds the particles have drifted past x 10, and the camera following them
		// has passed 5.
		assertTrue(particles.position.x > 10);
		assertTrue(menu.cameraHelper.getPosition().x > 5);
		// The background scrolls to the camera's exact eased position.
		assertEquals(menu.cameraHelper.getPosition(), menu.level.background.position);
		verify(resolver, atLeastOnce()).admobShowAds(true);
	}

	@Test
	void aGameCountsDownCollectsCoinsAndLoadsTheNextLevelAtEachEnd() {
		toMenu();
		// Tilted 45 degrees, the countdown waits with a message; it starts only once the phone is
		// held level.
		input.tilt(45);
		touch(ui(ObjectUiButtonPlayGame.class));
		assertTrue(game.getScreen() instanceof GameScreen);
		WorldController world = controller();
		ObjectFish fish = world.level.fish;
		seconds(1);
		assertEquals("Hold the phone in landscape to begin", fish.message);
		input.tilt(0);
		seconds(1.2f);
		assertEquals("Ready... 2", fish.message);
		seconds(2.3f);
		assertEquals(ObjectFish.PLAYING_GAME, fish.instructionState);
		// Ads go off exactly once, when play begins.
		verify(resolver).admobShowAds(false);
		// tilt(90) heads the fish up: in half a second it climbs more than 0.5 units, and the
		// camera stays within 2 units of it.
		input.tilt(90);
		Vector2 from = fish.position.cpy();
		seconds(0.5f);
		assertTrue(fish.position.y > from.y + 0.5f);
		assertTrue(world.cameraHelper.getPosition().dst(fish.position) < 2);
		input.tilt(0);

		ObjectCoin coin = active(ObjectCoin.class);
		swimInto(coin);
		// One coin gives score 1, leaves the coin inactive and makes the score UI show 1.
		assertEquals(1, world.score);
		assertFalse(coin.active);
		ObjectUiScore score = ui(ObjectUiScore.class);
		assertEquals("1", score.message);

		swimInto(active(ObjectEnd.class));
		// The first end loads the next level, bringing the offset to 96 pixels.
		assertEquals(96, world.level.globalPixelX);
		frames(60);
		// Sixty frames later the new level's blockers are still off.
		assertNull(active(ObjectWallBlocker.class), "blockers wait inactive");
		AbstractGameObject startBox = active(ObjectWallDeath.class);
		swimInto(active(ObjectEnd.class));
		// The second end moves the offset from 96 to 144. It activates the blockers and removes
		// the start box and its body, keeping the fish.
		assertEquals(144, world.level.globalPixelX);
		assertFalse(world.level.allObjects.contains(startBox, true));
		assertNull(startBox.body);
		assertNotNull(active(ObjectWallBlocker.class));
		assertTrue(world.level.allObjects.contains(fish, true));
	}

	@Test
	void aLethalBoxBreaksAndKillsTheFish() {
		ObjectFish fish = playing();
		ObjectWallDeath box = active(ObjectWallDeath.class);
		swimInto(box);
		assertTrue(fish.isDead);
		// The box broke on the contact, so a second break reports ALREADY_BROKEN.
		assertEquals(ObjectWallDeath.ALREADY_BROKEN, box.breakBox());
		assertEquals(GAME_STATE.GAME_OVER, controller().gameState);
		assertNotNull(ui(ObjectUiGameOver.class));
		// Ads go off when play starts and on at game over, in that order.
		InOrder ads = inOrder(resolver);
		ads.verify(resolver).admobShowAds(false);
		ads.verify(resolver).admobShowAds(true);
		Vector2 at = fish.position.cpy();
		seconds(1);
		// The dead fish still moves after game over.
		assertNotEquals(at, fish.position);
	}

	@Test
	void gameOverCountsTheScoreUpSavesTheHighScoreAndOffersItsButtons() {
		playing();
		swimInto(active(ObjectCoin.class));
		swimInto(active(ObjectCoin.class));
		swimInto(active(ObjectWallDeath.class));
		// Six seconds of game over let the score count up to 2 and be submitted once; the high
		// score 2 is both in memory and flushed to preferences.
		seconds(6);
		assertEquals("Your Score: 2", ui(ObjectUiGameOverScore.class).message);
		verify(resolver).googlePlaySubmitLeaderboardScore(Constants.LEADERBOARD_ID, 2);
		assertEquals(2, GamePreferences.instance.highScore);
		assertEquals(2, Gdx.app.getPreferences(Constants.PREFERENCES).getInteger("highScore"));

		touch(ui(ObjectUiButtonPlayAgainShareFacebook.class));
		verify(resolver).facebookShare(2);
		touch(ui(ObjectUiButtonPlayAgainAchievements.class));
		touch(ui(ObjectUiButtonPlayAgainLeaderboards.class));
		// Not signed in, which is the mock's default, both buttons only ask to sign in, for two
		// logins in all.
		verify(resolver, times(2)).googlePlayLogin();
		touch(ui(ObjectUiButtonPlayAgain.class));
		assertTrue(game.getScreen() instanceof GameScreen);
		// Play again opens a new screen whose new controller starts at score 0.
		assertEquals(0, controller().score);
	}

	@Test
	void pausingFreezesTheGameAndUsesUpThePausesLeft() {
		ObjectFish fish = playing();
		touch(ui(ObjectUiButtonPause.class));
		WorldController world = controller();
		assertEquals(GAME_STATE.PAUSED, world.gameState);
		// The first game pause uses one of the three.
		assertEquals(2, world.pausesLeft);
		assertNotNull(ui(ObjectUiPaused.class));
		Vector2 at = fish.position.cpy();
		seconds(1);
		// While paused, the fish does not move at all.
		assertEquals(at, fish.position);
		touch(ui(ObjectUiButtonPause.class));
		assertEquals(GAME_STATE.PLAYING, world.gameState);

		LevelScreen screen = (LevelScreen) game.getScreen();
		// The screen's pause and resume leave the game paused and use another pause.
		screen.pause();
		screen.resume();
		assertEquals(GAME_STATE.PAUSED, world.gameState);
		assertEquals(1, world.pausesLeft);
		// From PAUSED with 1 left, these calls resume, pause (leaving 0) and resume.
		world.pauseOrResume();
		world.pauseOrResume();
		world.pauseOrResume();
		assertEquals(0, world.pausesLeft);
		// With 0 left, pausing is refused and the game stays PLAYING.
		world.pauseOrResume();
		assertEquals(GAME_STATE.PLAYING, world.gameState, "no pause is left");

		world.pausesLeft = 1;
		world.pauseOrResume();
		seconds(1);
		touch(ui(ObjectUiButtonReturnToMenu.class));
		assertTrue(game.getScreen() instanceof MenuScreen);

		// a screen hidden and shown again draws its new world
		screen = (LevelScreen) game.getScreen();
		screen.hide();
		screen.show();
		// The next frame must reach this mocked renderer.
		screen.worldRenderer = mock(WorldRenderer.class);
		frames(1);
		verify(screen.worldRenderer).render();
	}

	@Test
	void theTutorialRunsItsScriptAndItsFishStartsAGame() {
		toMenu();
		touch(ui(ObjectUiButtonTutorial.class));
		assertTrue(game.getScreen() instanceof TutorialScreen);
		ObjectFishTutorial fish = (ObjectFishTutorial) controller().level.fish;
		frames(1);
		assertEquals("Welcome to WTFish!", fish.message);
		input.tilt(-90);
		// Allows up to 900 frames for the fish, tilted down, to reach tutorial state 5; the loop
		// stops as soon as it does.
		for (int i = 0; i < 900 && fish.tutorialState < 5; i++)
			frames(1);
		assertEquals(5, fish.tutorialState, "swam down");
		// The fish then swims up and back (180 degrees), each leg with its own frame limit.
		input.tilt(90);
		for (int i = 0; i < 300 && fish.tutorialState < 7; i++)
			frames(1);
		assertEquals(7, fish.tutorialState, "swam up");
		input.tilt(180);
		for (int i = 0; i < 300 && fish.tutorialState < 10; i++)
			frames(1);
		assertEquals(10, fish.tutorialState, "swam back");
		// Finishing the tutorial's script unlocks an achievement.
		verify(resolver).googlePlayUnlockAchievement("CgkI0p27v5gaEAIQEw");
		touch(ui(ObjectUiButtonPause.class));
		assertEquals(GAME_STATE.PAUSED, controller().gameState);
		// Pauses in the tutorial leave pausesLeft at 3.
		assertEquals(3, controller().pausesLeft, "the tutorial's pauses are free");
		touch(ui(ObjectUiButtonPause.class));
		// After resuming, touching the tutorial fish in the world starts a real game.
		touchInWorld(fish);
		assertTrue(game.getScreen() instanceof GameScreen);
	}

	@Test
	void platformButtonsSignInFirstThenShow() {
		toMenu();
		touch(ui(ObjectUiButtonAchievements.class));
		verify(resolver).googlePlayLogin();
		// Signed out, the button starts only the sign-in and shows no achievements.
		verify(resolver, never()).googlePlayShowAchievements();
		when(resolver.googlePlayIsSignedIn()).thenReturn(true);
		touch(ui(ObjectUiButtonAchievements.class));
		verify(resolver).googlePlayShowAchievements();
		touch(ui(ObjectUiButtonLeaderboards.class));
		verify(resolver).googlePlayShowLeaderboard(Constants.LEADERBOARD_ID);
		// Still one login in all: once signed in, the leaderboard button shows the board instead.
		verify(resolver).googlePlayLogin();
	}

	@Test
	void theBackKeyLeavesTheIntroExitsTheMenuPausesAndLeavesGameOver() {
		// Back on the intro opens the menu.
		key(Keys.BACK);
		assertTrue(game.getScreen() instanceof MenuScreen);
		Application app = Gdx.app;
		// A spy lets exit be verified; the finally puts the real app back for the rest of this
		// test and for later tests.
		Gdx.app = spy(app);
		try {
			key(Keys.ESCAPE);
			verify(Gdx.app).exit();
		} finally {
			Gdx.app = app;
		}

		// startGame, called straight on the menu's controller, opens a game screen.
		controller().startGame();
		// In a game, Back pauses and Escape resumes.
		key(Keys.BACK);
		assertEquals(GAME_STATE.PAUSED, controller().gameState);
		key(Keys.ESCAPE);
		assertEquals(GAME_STATE.PLAYING, controller().gameState);
		seconds(1);
		swimInto(active(ObjectWallDeath.class));
		assertEquals(GAME_STATE.GAME_OVER, controller().gameState);
		// From game over, Back opens the menu.
		key(Keys.BACK);
		assertTrue(game.getScreen() instanceof MenuScreen);
	}
}
