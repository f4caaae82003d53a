/*
 * Checks that each named timer keeps its own set of minimum, average and maximum span lengths.
 */
package com.norrotix.games.wtfish.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import com.norrotix.games.wtfish.GameHarness;
import com.norrotix.games.wtfish.util.PerformanceMeasurer.PerformanceSet;

class PerformanceMeasurerTest {

	@Test
	void namedTimersRecordTheMinAverageAndMaxOfTheirSpans() throws InterruptedException {
		GameHarness.start();
		PerformanceMeasurer measurer = PerformanceMeasurer.instance;
		measurer.start("short then long");
		Thread.sleep(20);
		measurer.stop("short then long");
		measurer.start("short then long");
		Thread.sleep(80);
		measurer.stop("short then long");
		measurer.start("other");
		measurer.stop("other");

		PerformanceSet set = measurer.sets.get("short then long");
		// Sleep only guarantees a lower bound, so the minimum is checked to be at least 20 and
		// below 80.
		assertTrue(set.min >= 20 && set.min < 80, "min " + set.min);
		assertTrue(set.max >= 80, "max " + set.max);
		// The average is the midpoint of the minimum and maximum, which for two samples equals
		// their mean.
		assertEquals((set.min + set.max) / 2, set.avg);
		// An immediate stop under a separate name records well under 20.
		assertTrue(measurer.sets.get("other").max < 20);
		measurer.print("short then long");
	}
}
