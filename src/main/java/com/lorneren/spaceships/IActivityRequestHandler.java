/*
 * Platform hooks the game calls to toggle ads and run the GPGS login, score, leaderboard and
 * achievement requests.
 */
package com.lorneren.spaceships;

public interface IActivityRequestHandler {
    public void showAds(boolean show);
    public void loginGPGS();
    public void submitScoreGPGS(int score);
    public void unlockAchievementGPGS(String achievementId);
    public void getLeaderboardGPGS();
    public void getAchievementsGPGS();
    public boolean getSignedInGPGS();
}
