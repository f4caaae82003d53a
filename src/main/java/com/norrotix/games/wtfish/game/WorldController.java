/*
 * Runs one screen's game loop. Each update first handles touches and keys; then, unless the game
 * is paused, it steers the fish from the accelerometer, steps the Box2D world, advances the level
 * and gives bodies to newly loaded objects. Box2D's contact callbacks only queue the fish's
 * contacts, and they are handled after the step: coins score, level ends load the next chunk and
 * lethal objects end the game. The game state decides which UI objects exist, and setGameState
 * rebuilds them on every change. Screen switches go through the Game, and the disposed flag stops
 * an update from using a world that such a switch has just disposed.
 */
package com.norrotix.games.wtfish.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.norrotix.games.wtfish.WTFishMain;
import com.norrotix.games.wtfish.objects.AbstractDeathObject;
import com.norrotix.games.wtfish.objects.AbstractGameObject;
import com.norrotix.games.wtfish.objects.game.ObjectCoin;
import com.norrotix.games.wtfish.objects.game.ObjectEnd;
import com.norrotix.games.wtfish.objects.game.ObjectFish;
import com.norrotix.games.wtfish.objects.game.ObjectMainMenuParticles;
import com.norrotix.games.wtfish.objects.game.ObjectWallDeath;
import com.norrotix.games.wtfish.objects.ui.ObjectUiBewniqueLogo;
import com.norrotix.games.wtfish.objects.ui.ObjectUiButtonAchievements;
import com.norrotix.games.wtfish.objects.ui.ObjectUiButtonLeaderboards;
import com.norrotix.games.wtfish.objects.ui.ObjectUiButtonMusic;
import com.norrotix.games.wtfish.objects.ui.ObjectUiButtonPause;
import com.norrotix.games.wtfish.objects.ui.ObjectUiButtonPlayAgain;
import com.norrotix.games.wtfish.objects.ui.ObjectUiButtonPlayAgainAchievements;
import com.norrotix.games.wtfish.objects.ui.ObjectUiButtonPlayAgainLeaderboards;
import com.norrotix.games.wtfish.objects.ui.ObjectUiButtonPlayAgainShareFacebook;
import com.norrotix.games.wtfish.objects.ui.ObjectUiButtonPlayGame;
import com.norrotix.games.wtfish.objects.ui.ObjectUiButtonReturnToMenu;
import com.norrotix.games.wtfish.objects.ui.ObjectUiButtonSound;
import com.norrotix.games.wtfish.objects.ui.ObjectUiButtonTutorial;
import com.norrotix.games.wtfish.objects.ui.ObjectUiGameOver;
import com.norrotix.games.wtfish.objects.ui.ObjectUiGameOverScore;
import com.norrotix.games.wtfish.objects.ui.ObjectUiLetterF;
import com.norrotix.games.wtfish.objects.ui.ObjectUiLetterH;
import com.norrotix.games.wtfish.objects.ui.ObjectUiLetterI;
import com.norrotix.games.wtfish.objects.ui.ObjectUiLetterS;
import com.norrotix.games.wtfish.objects.ui.ObjectUiLetterT;
import com.norrotix.games.wtfish.objects.ui.ObjectUiLetterW;
import com.norrotix.games.wtfish.objects.ui.ObjectUiPaused;
import com.norrotix.games.wtfish.objects.ui.ObjectUiScore;
import com.norrotix.games.wtfish.screens.GameScreen;
import com.norrotix.games.wtfish.screens.MenuScreen;
import com.norrotix.games.wtfish.screens.TutorialScreen;
import com.norrotix.games.wtfish.util.AudioManager;
import com.norrotix.games.wtfish.util.CameraHelper;
import com.norrotix.games.wtfish.util.Constants;
import com.norrotix.games.wtfish.util.GamePreferences;

/**
 * Holds one screen's world together: the level and its Box2D bodies, the UI objects of the current
 * state, touches and keys, the fish's contacts and the switches to other screens.
 */
public class WorldController implements Disposable, ContactListener {

	public static final String TAG = WorldController.class.getName();

	/**
	 * Size of the force that pushes a swimming fish along its rotation.
	 */
	private static final float FISH_FORCE = 0.5f;

	public Level level;
	public CameraHelper cameraHelper;
	public Array<AbstractGameObject> uiObjects;
	/**
	 * Changed only through setGameState, which also rebuilds uiObjects; assigning it directly
	 * would leave the old state's UI in place.
	 */
	public GAME_STATE gameState;
	public int score;
	/**
	 * Pauses still allowed in a real game; it starts at 3, and pauseOrResume refuses to pause once
	 * it reaches 0.
	 */
	public int pausesLeft;
	/**
	 * Seconds left on the intro screen; update counts it down from 10 and opens the menu once it
	 * falls below zero.
	 */
	public float introCountdown;

	private Game game;
	private World world;
	// Objects the fish touched during the last step; handled after it, outside Box2D's callbacks.
	private Array<AbstractGameObject> fishContacts;
	/**
	 * Seconds since the background last changed colour; it goes back to 0 each time it passes
	 * Constants.BACKGROUND_TIMEOUT.
	 */
	private float backgroundTimer;
	/**
	 * Set by dispose, so update stops after handleInput has just switched screens.
	 */
	private boolean disposed;

	public WorldController(Game game, String startingLevel, GAME_STATE initialState) {
		this.game = game;
		pausesLeft = 3;
		introCountdown = 10;
		fishContacts = new Array<AbstractGameObject>();

		// No gravity, so bodies move only by forces the objects apply; the true flag lets resting
		// bodies sleep.
		world = new World(new Vector2(0, 0), true);
		// Contacts are reported only inside world.step, and they arrive here through beginContact.
		world.setContactListener(this);
		level = new Level(this, startingLevel);
		// Each object the level built with physics gets its body in this world now; objects loaded
		// later are registered in update and onFishContact.
		for (AbstractGameObject object : level.physicsObjects)
			object.registerBody(world);

		cameraHelper = new CameraHelper();
		// The camera follows the fish unless setGameState below picks another target, as the menu
		// does with its particles.
		cameraHelper.setTarget(level.fish);
		setGameState(initialState);

		// The intro starts silent; every other state starts the looping music, subject to the
		// music preference.
		if (initialState != GAME_STATE.INTRO) AudioManager.instance.play(Assets.instance.sounds.music);
	}

	private void setGameState(GAME_STATE state) {
		gameState = state;
		// A fresh array on every call drops the previous state's UI objects, so PAUSED builds new
		// score and pause-button objects alongside its own.
		uiObjects = new Array<AbstractGameObject>();

		switch (state) {
		case INTRO:
			uiObjects.add(new ObjectUiBewniqueLogo(this));
			break;
		case MENU:
			uiObjects.addAll(new ObjectUiLetterW(), new ObjectUiLetterT(), new ObjectUiLetterF(), new ObjectUiLetterI(), new ObjectUiLetterS(), new ObjectUiLetterH());
			uiObjects.addAll(new ObjectUiButtonPlayGame(), new ObjectUiButtonTutorial(), new ObjectUiButtonAchievements(), new ObjectUiButtonLeaderboards(), new ObjectUiButtonSound(), new ObjectUiButtonMusic());
			// The menu puts its particles into the level's lists and points the camera at them, so
			// the view drifts with them instead of with the fish.
			ObjectMainMenuParticles particles = new ObjectMainMenuParticles();
			level.simulatedObjects.add(particles);
			level.allObjects.add(particles);
			cameraHelper.setTarget(particles);
			break;
		case PLAYING:
			uiObjects.addAll(new ObjectUiScore(this), new ObjectUiButtonPause(this));
			break;
		case PAUSED:
			uiObjects.addAll(new ObjectUiScore(this), new ObjectUiButtonPause(this), new ObjectUiPaused(this), new ObjectUiButtonReturnToMenu());
			break;
		case GAME_OVER:
			uiObjects.addAll(new ObjectUiGameOver(), new ObjectUiGameOverScore(this), new ObjectUiButtonPlayAgain(), new ObjectUiButtonReturnToMenu());
			uiObjects.addAll(new ObjectUiButtonPlayAgainAchievements(), new ObjectUiButtonPlayAgainLeaderboards(), new ObjectUiButtonPlayAgainShareFacebook());
			break;
		}

		// Ads are requested in every state but PLAYING, so pausing, dying or opening the menu
		// shows them and resuming hides them.
		WTFishMain.actionResolver.admobShowAds(state != GAME_STATE.PLAYING);
	}

	public void update(float deltaTime) {
		// Input comes first because a touch or key may pause, resume or switch screens before
		// anything moves this frame.
		handleInput();
		// A touch or key may have switched the screen, which disposed this controller.
		if (disposed) return;

		if (gameState == GAME_STATE.INTRO) {
			// The countdown from 10 falls below zero only after more than ten seconds of frame
			// time.
			introCountdown -= deltaTime;
			if (introCountdown < 0) {
				// backToMenu switches screens and so ends this controller; returning at once
				// avoids using its world again.
				backToMenu();
				return;
			}
		}

		// While paused nothing in the world moves, but the UI objects, camera and background below
		// keep updating.
		if (gameState != GAME_STATE.PAUSED) {
			// Steering runs before the step, so this frame's tilt is on the fish when the world
			// and the level advance.
			steerFish();
			// Uses 8 velocity and 3 position iterations; Box2D calls beginContact from inside this
			// call.
			world.step(deltaTime, 8, 3);
			level.update(deltaTime);
			// updateObjects hands back the objects that still need bodies, and they get them in
			// this world.
			for (AbstractGameObject object : level.updateObjects())
				object.registerBody(world);
			// Contacts are handled only now, after the step, because Box2D forbids changing bodies
			// inside its callbacks, and these handlers destroy bodies and load levels.
			for (AbstractGameObject object : fishContacts)
				onFishContact(object);
			// Cleared so each queued contact is handled once; the same pair counts again only
			// after a new beginContact.
			fishContacts.clear();
		}

		for (AbstractGameObject object : uiObjects)
			object.update(deltaTime);

		cameraHelper.update(deltaTime);
		// The background scrolls with the camera's eased position, not with the fish's own
		// position.
		level.background.updateScrollPosition(cameraHelper.getPosition());

		backgroundTimer += deltaTime;
		// Each time the timer passes the timeout it restarts at 0 and the background takes a
		// random colour.
		if (backgroundTimer > Constants.BACKGROUND_TIMEOUT) {
			backgroundTimer = 0;
			level.background.randomColor();
		}
	}

	/**
	 * A touch is tried first against the UI objects in GUI coordinates, in list order, and then
	 * against the fish in world coordinates. The first hit gets isSelected and executeSelected,
	 * and it ends input handling for this frame, keys included.
	 */
	private void handleInput() {
		if (Gdx.input.justTouched()) {
			// Screen pixels go through the GUI camera because uiObjects live in its coordinates.
			Vector3 touch = WorldRenderer.cameraGui.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0));
			for (int i = 0; i < uiObjects.size; i++) {
				AbstractGameObject object = uiObjects.get(i);
				if (object.contains(touch.x, touch.y)) {
					object.isSelected = true;
					object.executeSelected(this);
					return;
				}
			}

			// Only the fish is hit-tested in the world; a touch on it runs its executeSelected,
			// which for the tutorial fish starts a game.
			touch = WorldRenderer.camera.unproject(new Vector3(Gdx.input.getX(), Gdx.input.getY(), 0));
			if (level.fish != null && level.fish.contains(touch.x, touch.y)) {
				level.fish.isSelected = true;
				level.fish.executeSelected(this);
				return;
			}
		}

		// Back or Escape leaves the intro or game over for the menu, quits from the menu, and
		// pauses or resumes in PLAYING and PAUSED.
		if (Gdx.input.isKeyJustPressed(Keys.BACK) || Gdx.input.isKeyJustPressed(Keys.ESCAPE)) {
			switch (gameState) {
			case INTRO:
			case GAME_OVER:
				backToMenu();
				break;
			case MENU:
				Gdx.app.exit();
				break;
			default:
				pauseOrResume();
				break;
			}
		}
	}

	/**
	 * Points the fish where the phone is tilted; a phone held level in landscape gives 0.
	 */
	private void steerFish() {
		ObjectFish fish = level.fish;
		if (fish == null) return;

		// The heading is atan2(y, x) of the gravity vector in degrees. For example, y 9.81 and x
		// near 0 give about 90, and x 9.81 with y 0 gives 0.
		fish.targetRotation = MathUtils.atan2(Gdx.input.getAccelerometerY(), Gdx.input.getAccelerometerX()) * MathUtils.radiansToDegrees;
		// The push is set only for a living fish in game or tutorial play; in other instruction
		// states, or after death, it is not touched here.
		if (!fish.isDead && (fish.instructionState == ObjectFish.PLAYING_GAME || fish.instructionState == ObjectFish.PLAYING_TUTORIAL)) {
			// The push has length FISH_FORCE along the fish's current rotation, which may still
			// lag behind targetRotation.
			fish.acceleration.set(FISH_FORCE, 0).rotateDeg(fish.rotation);
		}
	}

	/**
	 * Runs after the step once per queued contact, possibly more than once for the same object in
	 * one frame.
	 */
	private void onFishContact(AbstractGameObject object) {
		ObjectFish fish = level.fish;

		if (object instanceof ObjectCoin) {
			// An inactive coin, or a dead fish, scores nothing, so a coin already collected cannot
			// count twice.
			if (object.active && !fish.isDead) {
				score++;
				AudioManager.instance.play(Assets.instance.sounds.coin);
				object.destroy();
			}
		} else if (object instanceof ObjectEnd) {
			// A used end is inactive and is ignored, so one end loads only one level.
			if (!object.active) return;
			Array<AbstractGameObject> add = new Array<AbstractGameObject>();
			Array<AbstractGameObject> remove = new Array<AbstractGameObject>();
			// activateBlockers fills add with blockers to switch on and remove with old objects to
			// drop.
			level.activateBlockers(add, remove);
			for (AbstractGameObject blocker : add)
				blocker.setActive(true);
			for (AbstractGameObject old : remove) {
				// Each removed object is destroyed before it is disposed.
				old.destroy();
				old.dispose();
			}
			// The newly loaded chunk's objects need bodies before the next step.
			for (AbstractGameObject added : level.loadNextLevel())
				added.registerBody(world);
			object.destroy();
		}

		// A lethal box breaks on any contact, even after the fish has died.
		if (object instanceof ObjectWallDeath) ((ObjectWallDeath) object).breakBox();

		// Only the first lethal contact kills; later ones find the fish dead, so the death sound
		// and the GAME_OVER switch happen once.
		if (object instanceof AbstractDeathObject && !fish.isDead) {
			fish.killFish();
			AudioManager.instance.play(Assets.instance.sounds.die);
			setGameState(GAME_STATE.GAME_OVER);
		}
	}

	public void pauseOrResume() {
		// Example: with pausesLeft at 3, a game pause leaves 2 and PAUSED; at 0, a PLAYING game
		// stays PLAYING. Resuming from PAUSED is always allowed.
		if (gameState == GAME_STATE.PLAYING && pausesLeft > 0) {
			// Only pauses during a real game are counted; the tutorial's are free.
			if (level.fish.instructionState == ObjectFish.PLAYING_GAME) pausesLeft--;
			setGameState(GAME_STATE.PAUSED);
		} else if (gameState == GAME_STATE.PAUSED) {
			setGameState(GAME_STATE.PLAYING);
		}
	}

	public void startGame() {
		// The new screen brings its own controller with score 0; update stops using this one once
		// it has been disposed.
		game.setScreen(new GameScreen(game));
	}

	public void startTutorial() {
		game.setScreen(new TutorialScreen(game));
	}

	public void backToMenu() {
		game.setScreen(new MenuScreen(game));
	}

	public void showAchievements() {
		// When the player is not signed in, only the sign-in starts, and they must press again to
		// see the list.
		if (WTFishMain.actionResolver.googlePlayIsSignedIn()) WTFishMain.actionResolver.googlePlayShowAchievements();
		else WTFishMain.actionResolver.googlePlayLogin();
	}

	public void showLeaderboards() {
		if (WTFishMain.actionResolver.googlePlayIsSignedIn()) WTFishMain.actionResolver.googlePlayShowLeaderboard(Constants.LEADERBOARD_ID);
		else WTFishMain.actionResolver.googlePlayLogin();
	}

	/**
	 * Saves the score as the high score when it beats it, and sends it to the leaderboard.
	 */
	public void submitScore() {
		// The test is strictly greater, so an equal score saves nothing, while the leaderboard
		// gets the score on every call.
		if (score > GamePreferences.instance.highScore) {
			GamePreferences.instance.highScore = score;
			GamePreferences.instance.save();
		}
		WTFishMain.actionResolver.googlePlaySubmitLeaderboardScore(Constants.LEADERBOARD_ID, score);
	}

	@Override
	public void beginContact(Contact contact) {
		// Each body's user data is its game object; whichever fixture belongs to the fish, the
		// other body's object is queued.
		Object a = contact.getFixtureA().getBody().getUserData();
		Object b = contact.getFixtureB().getBody().getUserData();
		// The other body's user data must be an AbstractGameObject for this cast; contacts between
		// two non-fish bodies are ignored.
		if (a == level.fish) fishContacts.add((AbstractGameObject) b);
		else if (b == level.fish) fishContacts.add((AbstractGameObject) a);
	}

	@Override
	public void endContact(Contact contact) {
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
	}

	@Override
	public void dispose() {
		// Set first, so an update whose handleInput caused this dispose returns straight after it.
		disposed = true;
		level.dispose();
		// The world goes last, after the level's objects have been disposed.
		world.dispose();
	}
}
