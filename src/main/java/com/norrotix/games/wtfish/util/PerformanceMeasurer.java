/*
 * Keeps named stopwatches that collect the minimum, average and maximum durations in milliseconds.
 * start creates a PerformanceSet for a new name and stamps the time. stop adds one sample to its
 * statistics, and print writes them to the debug log. stop and print look the name up with no null
 * check, so start must come first for that name.
 */
package com.norrotix.games.wtfish.util;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;

public class PerformanceMeasurer
{
	public static final String TAG = PerformanceMeasurer.class.getName();
	public static final PerformanceMeasurer instance = new PerformanceMeasurer();
	
	HashMap<String, PerformanceSet> sets;
	
	private PerformanceMeasurer()
	{
		sets = new HashMap<String, PerformanceSet>();
	}
	
	public void start(String name)
	{
		PerformanceSet set = sets.get(name);
		
		if(set == null)
		{
			set = new PerformanceSet(name);
			sets.put(name, set);
		}
		
		set.start();
	}
	
	public void stop(String name)
	{
		PerformanceSet set = sets.get(name);
		set.stop();
	}
	
	public void print(String name)
	{
		PerformanceSet set = sets.get(name);
		set.print();
	}
	
	public class PerformanceSet
	{
		/**
		 * Durations are in milliseconds from System.currentTimeMillis.
		 */
		long min, max, avg, start, end, total, count, elapsed;
		String name;
		
		public PerformanceSet(String name)
		{
			// Starting at Long.MAX_VALUE lets the first sample always become the minimum.
			min = Long.MAX_VALUE;
			max = 0;
			avg = 0;
			total = 0;
			count = 0;
			this.name = name;
		}
		
		public void start()
		{
			start = System.currentTimeMillis();
		}
		
		public void stop()
		{
			end = System.currentTimeMillis();
			elapsed = end - start;
			
			if(elapsed < min) min = elapsed;
			if(elapsed > max) max = elapsed;
			
			total += elapsed;
			count++;
			
			// Integer division truncates, so samples of 3 and 4 ms give an average of 3, not 3.5.
			avg = total / count;
		}
		
		public void print()
		{
			// Gdx.app.debug output shows only when the application log level includes debug.
			Gdx.app.debug(name, "Min: " + min + " Avg: " + avg + " Max: " + max );
		}
	}
}
