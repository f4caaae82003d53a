/*
 * Builds a course that grows level by level by reading level images pixel by pixel. Each known
 * colour becomes a game object, placed to the right of the previous level. allObjects,
 * simulatedObjects and physicsObjects drive render and update. newPhysicsObjects queues a freshly
 * loaded level, and updateObjects releases its members five at a time so the caller can add them
 * to physics gradually. loadNextLevel alternates easy and medium picks, and activateBlockers hands
 * over the blockers and the retired previous level for physics addition and removal.
 */
package com.norrotix.games.wtfish.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.norrotix.games.wtfish.objects.AbstractGameObject;
import com.norrotix.games.wtfish.objects.game.ObjectBackground;
import com.norrotix.games.wtfish.objects.game.ObjectCoin;
import com.norrotix.games.wtfish.objects.game.ObjectEnd;
import com.norrotix.games.wtfish.objects.game.ObjectFish;
import com.norrotix.games.wtfish.objects.game.ObjectFishTutorial;
import com.norrotix.games.wtfish.objects.game.ObjectWallBlocker;
import com.norrotix.games.wtfish.objects.game.ObjectWallDeath;
import com.norrotix.games.wtfish.objects.game.ObjectWallObstacle;
import com.norrotix.games.wtfish.util.Constants;

public class Level implements Disposable {
	public static final String TAG = Level.class.getName();

	public enum BLOCK_TYPE {
		/**
		 * PLAYER_TUTORIAL differs from PLAYER by only one step of red, so level images must hold
		 * exact colour values.
		 */
		EMPTY(0, 0, 0), PLAYER_TUTORIAL(254, 255, 255), PLAYER(255, 255, 255), DEATH(255, 0, 0), OBSTACLE(
				128, 0, 0), BLOCKER(64, 0, 0), COIN(0, 255, 0), END(0, 0, 255);

		private int color;

		private BLOCK_TYPE(int r, int g, int b) {
			// Packs the colour as RGBA8888 with full alpha, the format Pixmap.getPixel returns.
			// DEATH (255, 0, 0) becomes 0xff0000ff and EMPTY becomes 0x000000ff, so a fully
			// transparent pixel, which reads as 0, matches no type.
			color = r << 24 | g << 16 | b << 8 | 0xff;
		}

		public boolean sameColor(int color) {
			return this.color == color;
		}

		public int getColor() {
			return color;
		}
	}
	
	/**
	 * Objects of the most recently loaded level, without the fish; they become previousObjects
	 * when the next level loads.
	 */
	public Array<AbstractGameObject> currentObjects;
	/**
	 * The level before the current one, waiting for activateBlockers to retire it; null when
	 * nothing is pending.
	 */
	public Array<AbstractGameObject> previousObjects;
	public Array<AbstractGameObject> newObjects;
	public Array<AbstractGameObject> allObjects;
	public Array<AbstractGameObject> simulatedObjects;
	public Array<AbstractGameObject> physicsObjects;
	public Array<AbstractGameObject> newSimulatedObjects;
	/**
	 * The current level's objects that updateObjects has not yet moved into physicsObjects.
	 */
	public Array<AbstractGameObject> newPhysicsObjects;
	/**
	 * Blockers collected across loaded levels until activateBlockers hands them out and clears the
	 * list.
	 */
	public Array<AbstractGameObject> blockerObjects;
	
	public Array<String> levelListEasy;
	public Array<String> levelListMedium;

	public ObjectFish fish;
	public ObjectBackground background;
	
	/**
	 * Flipped on each loadNextLevel call; it starts false, so the first call picks an easy level.
	 */
	public boolean isEasy;

	// keeps track of current position (in pixels) of level creation
	public int globalPixelX;
	/**
	 * Stays at 0; only globalPixelX advances, by each level's width.
	 */
	public int globalPixelY;

	public Level (WorldController worldController, String startingLevel) {
		init(startingLevel);
	}

	/**
	 * Order matters: the arrays must exist before initDecorations adds the background, and before
	 * initLevel adds the fish.
	 */
	private void init(String startingLevel) {
		initVariables();
		initObjectStructures();
		initDecorations();
		initLevelList();
		initLevel(startingLevel);
	}
	
	public void initVariables() {
		isEasy = false;
		
		// default start position
		globalPixelX = 0;
		globalPixelY = 0;
	}
	
	public void initObjectStructures() {
		allObjects = new Array<AbstractGameObject>();
		simulatedObjects = new Array<AbstractGameObject>();
		physicsObjects = new Array<AbstractGameObject>();
		blockerObjects = new Array<AbstractGameObject>();
	}
	
	private void initLevelList() {
		levelListEasy = new Array<String>();
		levelListMedium = new Array<String>();
		
		levelListEasy.add(Constants.EASY_01);
		levelListEasy.add(Constants.EASY_02);
		levelListEasy.add(Constants.EASY_03);
		levelListEasy.add(Constants.EASY_04);
		levelListEasy.add(Constants.EASY_05);
		levelListEasy.add(Constants.EASY_06);

		levelListMedium.add(Constants.MEDIUM_01);
		levelListMedium.add(Constants.MEDIUM_02);
		levelListMedium.add(Constants.MEDIUM_03);
		levelListMedium.add(Constants.MEDIUM_04);
		levelListMedium.add(Constants.MEDIUM_05);
		levelListMedium.add(Constants.MEDIUM_06);
	}

	private void initDecorations() {
		// add background
		background = new ObjectBackground();
		background.position.set(0, 0);
		simulatedObjects.add(background);
		allObjects.add(background);
	}

	public Array<AbstractGameObject> loadNextLevel() {
		// After construction the picks go easy, medium, easy, and so on, each drawn at random from
		// the six files in its list.
		isEasy = !isEasy;
		
		if (isEasy) {
			return initLevel(levelListEasy.random());
		} else {
			return initLevel(levelListMedium.random());
		}
	}

	/**
	 * Loads the level with the given filename and returns the objects that need to be added to the physics world
	 * @param filename the filename of the level .png to be loaded
	 * @return the objects that need to be added to the physics world
	 */
	private Array<AbstractGameObject> initLevel(String filename) {
		Pixmap pixmap = new Pixmap(Gdx.files.internal(filename));

		AbstractGameObject obj = null;
		// Holds only fish objects. They go into physicsObjects immediately, while other objects are
		// queued in newPhysicsObjects.
		Array<AbstractGameObject> playerObjects = new Array<AbstractGameObject>();
		this.newObjects = new Array<AbstractGameObject>();
		this.newSimulatedObjects = new Array<AbstractGameObject>();
		this.newPhysicsObjects = new Array<AbstractGameObject>();
		// Shifts every object 16 units below its flipped row position.
		float offsetHeight = -16;
		for (int pixelY = 0; pixelY < pixmap.getHeight(); pixelY++) {
			for (int pixelX = 0; pixelX < pixmap.getWidth(); pixelX++) {
				obj = null;
				int currentPixel = pixmap.getPixel(pixelX, pixelY);
				// Offset by globalPixelX so this level sits to the right of the levels already
				// loaded.
				int actualX = pixelX + globalPixelX;
				// Image rows run top to bottom, so this flips them. In a 10-pixel-tall image, row
				// 0 gets y 10 and row 9 gets y 1; after offsetHeight these become -6 and -15.
				int actualY = pixmap.getHeight() - pixelY + globalPixelY;
				
				// An empty pixel creates nothing and leaves obj null, so no position is set.
				if (BLOCK_TYPE.EMPTY.sameColor(currentPixel)) {
				} else if (BLOCK_TYPE.PLAYER_TUTORIAL.sameColor(currentPixel)) {
					// The fish goes straight into allObjects and physicsObjects and is returned,
					// instead of waiting in the queue; a later player pixel replaces the fish
					// reference.
					fish = new ObjectFishTutorial();
					obj = fish;
					playerObjects.add(obj);
					allObjects.add(fish);
					physicsObjects.add(obj);
				} else if (BLOCK_TYPE.PLAYER.sameColor(currentPixel)) {
					fish = new ObjectFish();
					obj = fish;
					playerObjects.add(obj);
					allObjects.add(fish);
					physicsObjects.add(obj);
				} else if (BLOCK_TYPE.DEATH.sameColor(currentPixel)) {
					obj = new ObjectWallDeath();
					this.newObjects.add(obj);
					this.newPhysicsObjects.add(obj);
				} else if (BLOCK_TYPE.OBSTACLE.sameColor(currentPixel)) {
					obj = new ObjectWallObstacle();
					this.newObjects.add(obj);
					this.newPhysicsObjects.add(obj);
				} else if (BLOCK_TYPE.BLOCKER.sameColor(currentPixel)) {
					obj = new ObjectWallBlocker();
					this.newObjects.add(obj);
					this.newPhysicsObjects.add(obj);
					// Blockers are also kept aside for activateBlockers, on top of the normal
					// queue.
					blockerObjects.add(obj);
				} else if (BLOCK_TYPE.COIN.sameColor(currentPixel)) {
					obj = new ObjectCoin();
					this.newObjects.add(obj);
					this.newPhysicsObjects.add(obj);
				} else if (BLOCK_TYPE.END.sameColor(currentPixel)) {
					obj = new ObjectEnd();
					this.newObjects.add(obj);
					this.newPhysicsObjects.add(obj);
				} else {
					// An unmatched colour is split into its channels only for the log message, and
					// the pixel is skipped.
					int r = 0xff & (currentPixel >>> 24); // red color channel
					int g = 0xff & (currentPixel >>> 16); // green color channel
					int b = 0xff & (currentPixel >>> 8); // blue color channel
					int a = 0xff & currentPixel; // alpha channel
					Gdx.app.error(TAG, "Unknown object at x<" + pixelX + "> y<"	+ pixelY + ">: r<" + r + "> g<" + g + "> b<" + b	+ "> a<" + a + ">");
				}
				
				if (obj != null) {
					obj.position.set(actualX, actualY + offsetHeight);
				}
			}
		}

		// The next level starts where this one ends: a 100-pixel-wide image loaded at globalPixelX
		// 0 moves it to 100.
		globalPixelX += pixmap.getWidth();
		pixmap.dispose();
		Gdx.app.debug(TAG, "Level '" + filename + "' loaded");
		// Shifts the level history so activateBlockers can later retire the older level.
		previousObjects = currentObjects;
		currentObjects = this.newObjects;
		
		return playerObjects;
	}
	
	/**
	 * Moves all pending blockers into addPhysicsObjects. If an older level is waiting, it strips
	 * that level from every array and puts it in removePhysicsObjects, leaving the real physics
	 * changes to the caller.
	 */
	public void activateBlockers(Array<AbstractGameObject> addPhysicsObjects, Array<AbstractGameObject> removePhysicsObjects) {
		addPhysicsObjects.addAll(blockerObjects);
		blockerObjects.clear();
		
		if (previousObjects != null) {
			// The fish must survive the retirement, so it is taken out of the list first.
			previousObjects.removeValue(fish, false);
			
			simulatedObjects.removeAll(previousObjects, false);
			physicsObjects.removeAll(previousObjects, false);
			allObjects.removeAll(previousObjects, false);
			
			removePhysicsObjects.addAll(previousObjects);
			
			// Cleared so a second call does not remove the same objects again.
			previousObjects = null;
		}
	}

	/**
	 * Draws the background layer first, then every object's particles, then the physics objects on
	 * top, so each later group covers the earlier ones.
	 */
	public void render (SpriteBatch batch) {
		for (AbstractGameObject gameObject : simulatedObjects)
			gameObject.render(batch);
		
		for (AbstractGameObject gameObject : allObjects)
			gameObject.renderParticles(batch);
		
		for (AbstractGameObject gameObject : physicsObjects)
			gameObject.render(batch);
	}
	
	public void update(float deltaTime) {
		for (AbstractGameObject gameObject : simulatedObjects)
			gameObject.update(deltaTime);
		
		for (AbstractGameObject gameObject : physicsObjects)
			gameObject.update(deltaTime);
	}
	
	/**
	 * Moves at most five objects from each queue per call. Twelve queued physics objects take
	 * three calls, adding 5, 5 and 2. The returned array lists only this call's physics additions,
	 * for the caller to register.
	 */
	public Array<AbstractGameObject> updateObjects() {
		Array<AbstractGameObject> addedPhysicsObjects = new Array<AbstractGameObject>();
		AbstractGameObject obj;
		
		for (int i=0; i<5 && newSimulatedObjects.size != 0; i++) {
			obj = newSimulatedObjects.removeIndex(0);
			simulatedObjects.add(obj);
			allObjects.add(obj);
		}
		
		for (int i=0; i<5 && newPhysicsObjects.size != 0; i++) {
			obj = newPhysicsObjects.removeIndex(0);
			physicsObjects.add(obj);
			allObjects.add(obj);
			addedPhysicsObjects.add(obj);
		}
		
		return addedPhysicsObjects;
	}
	
	@Override
	public void dispose() {
		for (AbstractGameObject gameObject : allObjects)
			gameObject.dispose();
		
		// Also disposes the newest level's list, which holds that level's objects whether or not
		// updateObjects has released them yet.
		for (AbstractGameObject gameObject : newObjects)
			gameObject.dispose();
	}
}
