/*
 * Checks Level against tiny one-pixel-high PNG levels written at run time. It covers which object
 * each block colour makes and where, how further level images chain along x while alternating the
 * easy and medium lists, and what activateBlockers hands back. Levels get a null controller after
 * GameHarness.start has set up the environment.
 */
package com.norrotix.games.wtfish.game;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.Array;
import com.norrotix.games.wtfish.GameHarness;
import com.norrotix.games.wtfish.game.Level.BLOCK_TYPE;
import com.norrotix.games.wtfish.objects.AbstractGameObject;
import com.norrotix.games.wtfish.objects.game.ObjectCoin;
import com.norrotix.games.wtfish.objects.game.ObjectEnd;
import com.norrotix.games.wtfish.objects.game.ObjectFish;
import com.norrotix.games.wtfish.objects.game.ObjectFishTutorial;
import com.norrotix.games.wtfish.objects.game.ObjectWallBlocker;
import com.norrotix.games.wtfish.objects.game.ObjectWallDeath;
import com.norrotix.games.wtfish.objects.game.ObjectWallObstacle;

class LevelTest {

	@BeforeAll
	static void loadAssets() {
		GameHarness.start();
	}

	/** Writes a level image one pixel high, with one pixel of each given block type. */
	private static String level(String name, BLOCK_TYPE... blocks) {
		// One pixel per block plus a last pixel of an unknown colour, so an image for n blocks is
		// n + 1 pixels wide.
		Pixmap pixmap = new Pixmap(blocks.length + 1, 1, Pixmap.Format.RGBA8888);
		for (int x = 0; x < blocks.length; x++)
			pixmap.drawPixel(x, 0, blocks[x].getColor());
		// a colour that no block type has
		pixmap.drawPixel(blocks.length, 0, 0x010203ff);
		// Written under target and rewritten on each run; the returned path is what Level loads.
		FileHandle file = new FileHandle("target/test-levels/" + name + ".png");
		PixmapIO.writePNG(file, pixmap);
		pixmap.dispose();
		return file.path();
	}

	@Test
	void eachBlockColourMakesItsObjectAndAnUnknownOneNone() {
		Level level = new Level(null, level("every", BLOCK_TYPE.EMPTY, BLOCK_TYPE.PLAYER, BLOCK_TYPE.DEATH, BLOCK_TYPE.OBSTACLE, BLOCK_TYPE.BLOCKER,
				BLOCK_TYPE.COIN, BLOCK_TYPE.END));
		// PLAYER sits at pixel 1 after EMPTY, so the fish's x is 1; its expected y, 1 - 16, is
		// what Level gives row 0 of this image.
		assertEquals(ObjectFish.class, level.fish.getClass());
		assertEquals(1, level.fish.position.x);
		assertEquals(1 - 16, level.fish.position.y);
		// EMPTY and the unknown colour make nothing; the other five appear in pixel order at x 2
		// to 6.
		Class<?>[] expected = { ObjectWallDeath.class, ObjectWallObstacle.class, ObjectWallBlocker.class, ObjectCoin.class, ObjectEnd.class };
		assertEquals(expected.length, level.currentObjects.size);
		for (int i = 0; i < expected.length; i++) {
			assertEquals(expected[i], level.currentObjects.get(i).getClass());
			assertEquals(2 + i, level.currentObjects.get(i).position.x);
		}
		assertEquals(1, level.blockerObjects.size);
		assertTrue(level.physicsObjects.contains(level.fish, true));

		assertTrue(new Level(null, level("tutorial", BLOCK_TYPE.PLAYER_TUTORIAL)).fish instanceof ObjectFishTutorial);
	}

	@Test
	void nextLevelsChainAlongXAlternatingEasyThenMedium() {
		// The start image is 3 pixels wide (two blocks and the unknown pixel), and each next image
		// is 2 pixels wide.
		Level level = new Level(null, level("start", BLOCK_TYPE.PLAYER, BLOCK_TYPE.EMPTY));
		level.levelListEasy = Array.with(level("easy", BLOCK_TYPE.COIN));
		level.levelListMedium = Array.with(level("medium", BLOCK_TYPE.DEATH));
		// The first load is an easy level, placed at x 3, the start image's width.
		level.loadNextLevel();
		assertEquals(ObjectCoin.class, level.currentObjects.first().getClass());
		assertEquals(3, level.currentObjects.first().position.x);
		// The second load is medium, offset by another 2 to x 5.
		level.loadNextLevel();
		assertEquals(ObjectWallDeath.class, level.currentObjects.first().getClass());
		assertEquals(5, level.currentObjects.first().position.x);
		level.loadNextLevel();
		assertEquals(ObjectCoin.class, level.currentObjects.first().getClass());
		// The third load is easy again, and the offset has reached 3 + 2 + 2 + 2 = 9.
		assertEquals(9, level.globalPixelX);
	}

	@Test
	void activatingBlockersHandsBackTheBlockersAndTheLevelBeforeLastButNeverTheFish() {
		Level level = new Level(null, level("start-box", BLOCK_TYPE.PLAYER, BLOCK_TYPE.DEATH));
		level.levelListEasy = Array.with(level("blockers", BLOCK_TYPE.BLOCKER, BLOCK_TYPE.COIN));
		// Calling updateObjects before each activation, as update does, makes the start box and
		// then the new blocker current objects.
		level.updateObjects();
		AbstractGameObject startBox = level.currentObjects.first();
		level.loadNextLevel();
		level.updateObjects();
		Array<AbstractGameObject> add = new Array<AbstractGameObject>();
		Array<AbstractGameObject> remove = new Array<AbstractGameObject>();
		// The newest level's blockers come back in add and the level before it in remove, already
		// taken out of allObjects and physicsObjects.
		level.activateBlockers(add, remove);
		assertEquals(Array.with(level.currentObjects.first()), add);
		assertEquals(Array.with(startBox), remove);
		assertFalse(level.allObjects.contains(startBox, true));
		assertFalse(level.physicsObjects.contains(startBox, true));
		assertTrue(level.allObjects.contains(level.fish, true));

		add.clear();
		remove.clear();
		// Nothing new was loaded, so a second call hands back nothing.
		level.activateBlockers(add, remove);
		assertTrue(add.isEmpty() && remove.isEmpty());
	}
}
