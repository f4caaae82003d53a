/*
 * Singleton that forwards achievement unlocks by id to the Google Play unlock call of
 * WTFishMain.actionResolver.
 */
package com.norrotix.games.wtfish.util;

import com.norrotix.games.wtfish.WTFishMain;

public class AchievementsManager
{
	public static final AchievementsManager instance = new AchievementsManager();
	
	private AchievementsManager()
	{
		
	}
	
    public void unlockAchievement(String achievementId)
    {
    	WTFishMain.actionResolver.googlePlayUnlockAchievement(achievementId);
    }
}
