package app.ads;

/**
 * Every method is abstract with no default, so each implementer must supply all of them, including
 * the lifecycle-named hooks.
 */
public interface AdEventListener {
    void onAdClosed();
    void onAdOpened();
    void onRewardEarned();
    void onAdFailedToLoad();
    void setUserId(String userId);
    void hideBanner();

    public void onCreate2();
    public void onResume2();
    public void onPause2();
    public void onStop2();
    public void onDestroy2();
    public void onBackPressed();
    void setBannerSize(int size, int i);

    void showInterstitial();

    void showBanner();

    void logEvent(String s, String action, String label, long value);

    void setVolume(int i);

    void requestConsentUpdate();
}
