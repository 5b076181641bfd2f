package app.ads;

/**
 * Every method is abstract with no default, so each implementer must supply all of them.
 */
public interface AdEventListener {
    void purchaseRemoveAds();
    void onAdOpened();
    void shareApp();
    void showMoreGames();
    void logScreenView(String screenName);
    void onGameLoaded();

    public void moveBannerBottomRight();
    public void openPrivacyPolicy();
    public void showLeaderboard();
    public void moveBannerBottomLeft();
    public void moveBannerTopRight();
    public void onBackPressed();
    void reportAchievement(int index, int steps);

    void showInterstitial();

    void openStorePage();

    void logEvent(String category, String action, String label, long value);

    void submitHighScore(int score);

    void requestConsentUpdate();
}
