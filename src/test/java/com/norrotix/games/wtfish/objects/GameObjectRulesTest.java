/*
 * Checks three object rules on a freshly started harness. A death-wall box breaks only once, and
 * each creature found in a box adds to a static per-creature counter whose third find unlocks an
 * achievement through the mocked resolver. The fish's ready countdown survives a short tilt away
 * from level but resets after a longer one. Obstacle physics cap the speed and fold the rotation
 * into the 0 to 360 degree range.
 */
package com.norrotix.games.wtfish.objects;

import static com.norrotix.games.wtfish.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.World;
import com.norrotix.games.wtfish.objects.game.ObjectFish;
import com.norrotix.games.wtfish.objects.game.ObjectWallDeath;
import com.norrotix.games.wtfish.objects.game.ObjectWallObstacle;

class GameObjectRulesTest {

	@BeforeEach
	void loadAssets() {
		start();
	}

	@Test
	void aBoxBreaksOnceAndTheThirdFindOfACreatureUnlocksItsAchievement() {
		ObjectWallDeath box = new ObjectWallDeath();
		assertEquals(ObjectWallDeath.JUST_BROKEN, box.breakBox());
		// Records the particle count after the first break so the second break can be shown to add
		// no effects.
		int effects = box.particles.size;
		assertEquals(ObjectWallDeath.ALREADY_BROKEN, box.breakBox());
		assertEquals(effects, box.particles.size);

		// The counters are static and shared by every box, so they are reset before counting.
		ObjectWallDeath.redfish = 0;
		// Not every box yields a find, so boxes are broken until the counter reaches 3, with 1000
		// as a cap.
		for (int i = 0; i < 1000 && ObjectWallDeath.redfish < 3; i++)
			new ObjectWallDeath().breakBox();
		verify(resolver, atLeastOnce()).googlePlayUnlockAchievement("CgkI0p27v5gaEAIQGw");

		// a counter sitting at 3 does not hold back another one's achievement
		clearInvocations(resolver);
		ObjectWallDeath.bluefish = 0;
		// Each pass puts red at 3 and blue at 2, so only a blue find can end the loop, by making
		// blue exactly 3.
		for (int i = 0; i < 1000 && ObjectWallDeath.bluefish != 3; i++) {
			ObjectWallDeath.redfish = 3;
			ObjectWallDeath.bluefish = 2;
			new ObjectWallDeath().breakBox();
		}
		// With no mode given, verify demands exactly one unlock with this ID since the clear.
		verify(resolver).googlePlayUnlockAchievement("CgkI0p27v5gaEAIQGg");
	}

	@Test
	void theCountdownOutlastsABriefLapseFromReadyButNotALongOne() {
		ObjectFish fish = new ObjectFish();
		fish.update(0.1f);
		fish.update(0.1f);
		fish.update(0.1f);
		assertEquals("Ready... 3", fish.message);
		fish.targetRotation = 45;
		// A 0.15 second tilt followed by level keeps the countdown in state 1.
		fish.update(0.15f);
		fish.targetRotation = 0;
		fish.update(0.15f);
		assertEquals(1, fish.instructionState);
		fish.targetRotation = 45;
		// Three 0.15 second updates make 0.45 seconds of tilt, which drops the state to 0, so the
		// allowed lapse lies between those spans.
		fish.update(0.15f);
		fish.update(0.15f);
		fish.update(0.15f);
		assertEquals(0, fish.instructionState);
	}

	@Test
	void physicsCapsTheSpeedKeepingItsDirectionAndFoldsTheRotation() {
		World world = new World(new Vector2(), true);
		ObjectWallObstacle box = new ObjectWallObstacle();
		box.registerBody(world);
		// The speed is 5, from a 3-4-5 triangle, and is capped to 2 along the same direction,
		// giving 1.2 and 1.6.
		box.body.setLinearVelocity(3, 4);
		box.body.setTransform(0, 0, -90 * MathUtils.degreesToRadians);
		box.update(0);
		assertEquals(1.2f, box.body.getLinearVelocity().x, 1e-4f);
		assertEquals(1.6f, box.body.getLinearVelocity().y, 1e-4f);
		// A body angle of -90 degrees is reported as 270, and 370 as 10.
		assertEquals(270, box.rotation, 1e-3f);
		box.body.setTransform(0, 0, 370 * MathUtils.degreesToRadians);
		box.update(0);
		assertEquals(10, box.rotation, 1e-3f);
		// The Box2D world holds native memory, which dispose frees.
		world.dispose();
	}
}
