/*
 * Singleton that holds the sound, music and high-score settings in the libGDX preferences store.
 * load rejects a stored high score whose check key doesn't match, and save writes the values back
 * with a fresh key. The instance is built on first access, which needs Gdx.app and
 * WTFishMain.actionResolver to be ready by then.
 */
package com.norrotix.games.wtfish.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.norrotix.games.wtfish.WTFishMain;

public class GamePreferences
{
	public static final String TAG = GamePreferences.class.getName();
	public static final GamePreferences instance = new GamePreferences();
	
	public boolean sound;
	public boolean music;
	public int highScore;
	public String highScoreKey;
	
	private Preferences prefs;
	
	private GamePreferences()
	{
		prefs = Gdx.app.getPreferences(Constants.PREFERENCES);
		load();
	}
	
	public boolean isAchievementUnlocked(String achievementId)
	{
		return prefs.getBoolean(achievementId, false);
	}
	
	public void unlockAchievement(String achievementId, boolean unlock)
	{
		// Not flushed here; like any libGDX preferences change, it is persisted only when a later
		// flush runs, as in save.
		prefs.putBoolean(achievementId, unlock);
	}
	
	public void load()
	{
		music = prefs.getBoolean("music", true);
		sound = prefs.getBoolean("sound", true);
		highScore = prefs.getInteger("highScore", 0);
		highScoreKey = prefs.getString("highScoreKey", "");
		
		// Example: a stored 42 with the key hash("42") is kept, but if the score is changed to 99
		// without a matching key, it falls back to 0.
		if(!highScoreKey.equals(Cryptography.getHash("" + highScore))) highScore = 0;
		
		WTFishMain.actionResolver.googlePlayLoadHighscore();
	}
	
	public void save()
	{
		AudioManager.instance.onSettingsUpdated();
		prefs.putBoolean("music", music);
		prefs.putBoolean("sound", sound);
		prefs.putInteger("highScore", highScore);
		// The key is rebuilt from the value being written, so the pair stays consistent for the
		// next load.
		prefs.putString("highScoreKey", Cryptography.getHash("" + highScore));
		
		prefs.flush();
	}
}
