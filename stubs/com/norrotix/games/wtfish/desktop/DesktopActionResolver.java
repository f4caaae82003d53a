/*
 * Stand-in for the phone's platform services behind ActionResolver: Google Play Games (sign-in,
 * achievements, leaderboards), Facebook sharing and AdMob ads. Nothing leaves this machine; it
 * keeps the state those services would keep and prints what each call did.
 */
package com.norrotix.games.wtfish.desktop;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.ObjectIntMap;
import com.badlogic.gdx.utils.OrderedSet;
import com.norrotix.games.wtfish.ActionResolver;
import com.norrotix.games.wtfish.util.Constants;

public class DesktopActionResolver implements ActionResolver {

	public static final String TAG = DesktopActionResolver.class.getName();

	private boolean signedIn;
	private final OrderedSet<String> unlockedAchievements = new OrderedSet<String>();
	private final ObjectIntMap<String> bestScores = new ObjectIntMap<String>();

	@Override
	public void googlePlayLogin() {
		// Sign-in here succeeds at once and every time, unlike Google Play Games, where it can
		// fail or be cancelled.
		signedIn = true;
		Gdx.app.log(TAG, "Signed in to Google Play Games");
	}

	@Override
	public boolean googlePlayIsSignedIn() {
		return signedIn;
	}

	@Override
	public void googlePlayUnlockAchievement(String achievementId) {
		if (unlockedAchievements.add(achievementId)) Gdx.app.log(TAG, "Achievement unlocked: " + achievementId);
	}

	@Override
	public void googlePlaySubmitLeaderboardScore(String leaderboardId, int score) {
		bestScores.put(leaderboardId, Math.max(score, bestScores.get(leaderboardId, 0)));
		Gdx.app.log(TAG, "Score " + score + " submitted to leaderboard " + leaderboardId);
	}

	@Override
	public void googlePlayShowAchievements() {
		Gdx.app.log(TAG, "Showing achievements, unlocked: " + unlockedAchievements);
	}

	@Override
	public void googlePlayShowLeaderboard(String leaderboardId) {
		Gdx.app.log(TAG, "Showing leaderboard " + leaderboardId + ", best score: " + bestScores.get(leaderboardId, 0));
	}

	@Override
	public void googlePlayLoadHighscore() {
		Gdx.app.log(TAG, "Best leaderboard score held: " + bestScores.get(Constants.LEADERBOARD_ID, 0));
	}

	@Override
	public void facebookShare(int score) {
		// Nothing is posted to Facebook in this stub; the share text is only written to the log.
		Gdx.app.log(TAG, "Sharing: I scored " + score + " points in WTFish! " + Constants.APP_WEBSITE);
	}

	@Override
	public void admobShowAds(boolean show) {
		Gdx.app.log(TAG, show ? "Ads shown" : "Ads hidden");
	}
}
