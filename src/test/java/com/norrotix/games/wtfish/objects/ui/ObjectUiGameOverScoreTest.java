/*
 * Checks that the game-over score counts up to the world score without overshooting. Once it
 * arrives, it reports either the stored highscore or a new one.
 */
package com.norrotix.games.wtfish.objects.ui;

import static com.norrotix.games.wtfish.GameHarness.*;
import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.norrotix.games.wtfish.game.WorldController;

class ObjectUiGameOverScoreTest {

	/**
	 * 200 updates of 0.05 seconds give ten seconds to reach the target.
	 */
	private ObjectUiGameOverScore countUp(WorldController world, int score) {
		world.score = score;
		ObjectUiGameOverScore shown = new ObjectUiGameOverScore(world);
		for (int i = 0; i < 200; i++) {
			shown.update(0.05f);
			assertTrue(shown.score <= score, "counted past the score");
		}
		assertEquals(score, shown.score);
		return shown;
	}

	@Test
	void theScoreCountsUpToItsTargetThenTellsWhetherItIsTheHighscore() {
		start();
		WorldController world = controller();
		// All three calls share one world, so the highscore carries over: 0, then 9 beats it, then
		// 5 shows the stored 9.
		assertEquals("Highscore: 0", countUp(world, 0).highScoreMessage);
		assertEquals("New Highscore!", countUp(world, 9).highScoreMessage);
		assertEquals("Highscore: 9", countUp(world, 5).highScoreMessage);
	}
}
