/*
 * Shared tuning values, asset paths and service ids. The world viewport is 16×9 units against a
 * 1920×1080 resolution, which is 120 pixels per unit on both axes. The GUI camera uses pixel units
 * instead. The level constants are image paths; a screen's startingLevel passes one to
 * WorldController, which builds the level from it. The string ids at the end are passed to the
 * Google Play calls and also serve as the preference keys for unlocked achievements.
 */
package com.norrotix.games.wtfish.util;

public class Constants
{
	public static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";
	
	public static final float VIEWPORT_WIDTH = 16;
	public static final float VIEWPORT_HEIGHT = 9;
	/**
	 * ObjectUiPaused divides the gap to its target by this value on each update, covering 1/16 of
	 * the remaining distance per step.
	 */
	public static final float GENERAL_LERP_DIVISOR = 16;
	public static final float BACKGROUND_FADE_LERP_DIVISOR = 120;
	public static final int RESOLUTION_WIDTH = 1920;
	public static final int RESOLUTION_HEIGHT = 1080;
	public static final float BACKGROUND_TIMEOUT = 10;
	public static final float SHOW_SCORE_DELAY = 3.0f;
	public static final float VIEWPORT_GUI_WIDTH = 1920;
	public static final float VIEWPORT_GUI_HEIGHT = 1080;
	
	/**
	 * Path of the atlas that holds the object images.
	 */
	public static final String TEXTURE_ATLAS_OBJECTS = "images/images.atlas";
	/**
	 * Approximately π/180, so multiplying 90 degrees by it gives about 1.5708 radians.
	 */
	public static final float DEGREE_TO_RADIANS = 0.017453294f;
	public static final String APP_WEBSITE = "https://play.google.com/store/apps/details?id=com.norrotix.games.wtfish.android";
	/**
	 * Name of the libGDX preferences store that GamePreferences opens.
	 */
	public static final String PREFERENCES = "fishfish.pref";
	
	/**
	 * Debug switches; all are off.
	 */
	public static final boolean DEBUG_DRAW_BOX2D_WORLD = false;
	public static final boolean DEBUG_ATLAS_DRAW_OUTLINES = false;
	public static final boolean DEBUG_ATLAS_GENERATE = false;
	
	public static final String START_01 = "levels/start_01.png";
	public static final String BLANK_01 = "levels/blank_01.png";
	/**
	 * The menu loads the same blank level as the intro; only the initial GAME_STATE differs
	 * between them.
	 */
	public static final String MENU_01 = BLANK_01;
	public static final String TUTORIAL_01 = "levels/tutorial_01.png";
	public static final String EASY_01 = "levels/easy_01.png";
	public static final String EASY_02 = "levels/easy_02.png";
	public static final String EASY_03 = "levels/easy_03.png";
	public static final String EASY_04 = "levels/easy_04.png";
	public static final String EASY_05 = "levels/easy_05.png";
	public static final String EASY_06 = "levels/easy_06.png";
	public static final String MEDIUM_01 = "levels/medium_01.png";
	public static final String MEDIUM_02 = "levels/medium_02.png";
	public static final String MEDIUM_03 = "levels/medium_03.png";
	public static final String MEDIUM_04 = "levels/medium_04.png";
	public static final String MEDIUM_05 = "levels/medium_05.png";
	public static final String MEDIUM_06 = "levels/medium_06.png";
	
	public static final String LEADERBOARD_ID = "YOUR_LEADERBOARD_ID";
	public static final String TUTORIAL_COMPLETE = "YOUR_ACHIEVEMENT_ID_TUTORIAL_COMPLETE";
	public static final String COLLIDE_5 = "YOUR_ACHIEVEMENT_ID_COLLIDE_5";
	public static final String COLLIDE_7 = "YOUR_ACHIEVEMENT_ID_COLLIDE_7";
	public static final String COLLIDE_9 = "YOUR_ACHIEVEMENT_ID_COLLIDE_9";
	public static final String PAUSE_DEATH = "YOUR_ACHIEVEMENT_ID_PAUSE_DEATH";
	public static final String SCORE_0 = "YOUR_ACHIEVEMENT_ID_SCORE_0";
	public static final String SCORE_1 = "YOUR_ACHIEVEMENT_ID_SCORE_1";
	public static final String SCORE_5 = "YOUR_ACHIEVEMENT_ID_SCORE_5";
	public static final String SCORE_10 = "YOUR_ACHIEVEMENT_ID_SCORE_10";
	public static final String SCORE_50 = "YOUR_ACHIEVEMENT_ID_SCORE_50";
	public static final String SCORE_100 = "YOUR_ACHIEVEMENT_ID_SCORE_100";
	public static final String SCORE_200 = "YOUR_ACHIEVEMENT_ID_SCORE_200";
	public static final String SCORE_500 = "YOUR_ACHIEVEMENT_ID_SCORE_500";
	public static final String SCORE_1000 = "YOUR_ACHIEVEMENT_ID_SCORE_1000";
	public static final String GAME_OVER_HIGHSCORE = "YOUR_ACHIEVEMENT_ID_GAME_OVER_HIGHSCORE";
	public static final String GAME_OVER_SCORE_1 = "YOUR_ACHIEVEMENT_ID_GAME_OVER_SCORE_1";
	public static final String GAME_OVER_SCORE_3 = "YOUR_ACHIEVEMENT_ID_GAME_OVER_SCORE_3";
	public static final String GAME_OVER_SCORE_5 = "YOUR_ACHIEVEMENT_ID_GAME_OVER_SCORE_5";
	public static final String HAMMER = "YOUR_ACHIEVEMENT_ID_HAMMER";
	public static final String BLUEFISH = "YOUR_ACHIEVEMENT_ID_BLUEFISH";
	public static final String REDFISH = "YOUR_ACHIEVEMENT_ID_REDFISH";
	public static final String SNAIL = "YOUR_ACHIEVEMENT_ID_SNAIL";
	public static final String SHELL = "YOUR_ACHIEVEMENT_ID_SHELL";
	public static final String JELLYFISH = "YOUR_ACHIEVEMENT_ID_JELLYFISH";
	public static final String SEAHORSE = "YOUR_ACHIEVEMENT_ID_SEAHORSE";
	public static final String DEPROVEMENT = "YOUR_ACHIEVEMENT_ID_DEPROVEMENT";
}
