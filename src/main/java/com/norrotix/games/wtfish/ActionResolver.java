/*
 * Declares the platform calls the game needs for sign-in, achievements, leaderboards, loading a
 * high score, sharing a score and showing or hiding ads.
 */
package com.norrotix.games.wtfish;

public interface ActionResolver {
    void googlePlayLogin();
    boolean googlePlayIsSignedIn();
    void googlePlayUnlockAchievement(String achievementId);
    void googlePlaySubmitLeaderboardScore(String leaderboardId, int score);
    void googlePlayShowAchievements();
    void googlePlayShowLeaderboard(String leaderboardId);
    void googlePlayLoadHighscore();
    void facebookShare(int score);
    void admobShowAds(boolean show);
}
