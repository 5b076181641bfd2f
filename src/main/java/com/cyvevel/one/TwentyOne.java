/*
 * Hosts the game as an Android activity and receives the game's platform requests through
 * AdEventListener. onCreate shows a loading dialog, builds the ad controller and wraps the game
 * view and banner in a RelativeLayout. It then starts consent, sign-in, billing and review-prompt
 * setup, and the dialog closes once the game reports it has loaded. Many requests are posted as
 * numbered messages to a handler so that view changes run on the thread that built the activity;
 * others call the sign-in, billing or store helpers directly.
 */
package com.cyvevel.one;

import app.ads.AdEventListener;
import app.ads.ConsentManager;
import app.ads.LayoutIds;
import app.ads.SessionStats;
import app.popup.ReviewPopupManager;
import services.BannerController;
import services.GameController;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.RoundedCorner;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.ref.WeakReference;
import java.util.Objects;

public class TwentyOne extends AndroidApplication implements AdEventListener {
  private RelativeLayout adContainer;
  private BillingManager billingManager;
  /**
   * Receives this activity twice; message 40 attaches it to the layout and message 41 shows it.
   */
  private final BannerController bannerController = new BannerController(this, this);
  /**
   * Must exist before setGameView runs, because that method reads its banner container.
   */
  public AdController gameView;
  private Dialog loadingDialog;
  private GameController gameController;
  private ReviewPopupManager reviewPopupManager;
  /**
   * Created while the activity is constructed, so it uses the main looper and every handleMessage
   * case runs on the UI thread.
   */
  private final MessageHandler messageHandler = new MessageHandler(this);

  private static class MessageHandler extends Handler {
    /**
     * Held weakly so a queued message does not keep a finished activity alive; once the reference
     * is cleared, messages are dropped.
     */
    private final WeakReference<TwentyOne> activity;

    MessageHandler(TwentyOne activity) {
      this.activity = new WeakReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      TwentyOne act = activity.get();
      if (act == null) {
        return;
      }

      // Message codes: 5, 6 and 7 move the banner to the top-right, bottom-right and bottom-left
      // corner. 3 and 4 show and hide it, 1 hides it, and 8 shows an interstitial. 2 starts the
      // purchase, 50 updates consent and 0 opens the store page. 40 and 41 attach and show the
      // banner controller.
      switch (msg.what) {
        case 1:
          act.gameView.hideBanner();
          break;
        case 41:
          act.bannerController.show();
          break;
        case 7:
          if (!Settings.noAds) {
            if (act.gameView != null && act.gameView.ready) {
              // The container is removed before it is re-added with new layout params, because a
              // view that still has a parent cannot be added again. The move is skipped when ads
              // are removed or the controller is not ready.
              act.adContainer.removeView(act.gameView.bannerContainer);
              act.adContainer.addView(act.gameView.bannerContainer,
                AdController.bottomLeftParams);
              act.gameView.showBanner();
            }
          }
          break;
        case 6:
          if (!Settings.noAds) {
            if (act.gameView != null && act.gameView.ready) {
              act.adContainer.removeView(act.gameView.bannerContainer);
              act.adContainer.addView(act.gameView.bannerContainer,
                AdController.bottomRightParams);
              act.gameView.showBanner();
            }
          }
          break;
        case 8:
          act.gameView.showInterstitial();
          break;
        case 2:
          act.billingManager.launchPurchaseFlow();
          break;

        case 50:
          ConsentManager.updateConsentStatus(act);
          break;

        case 5:
          if (!Settings.noAds) {
            if (act.gameView != null && act.gameView.ready) {
              act.adContainer.removeView(act.gameView.bannerContainer);
              act.adContainer.addView(act.gameView.bannerContainer,
                AdController.topRightParams);
              act.gameView.showBanner();
            }
          }
          break;
        case 3:
          if (act.gameView != null && act.gameView.ready) {
            act.gameView.showBanner();
          }
          break;
        case 4:
          if (act.gameView != null && act.gameView.ready) {
            act.gameView.hideBanner();
          }
          break;
        case 0:
          Intent mainIntent = new Intent(Intent.ACTION_VIEW);
          mainIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cyvevel.one"));
          // Limits the intent to the store app; if no activity handles it, the exception is
          // swallowed and nothing opens.
          mainIntent.setPackage("com.android.vending");
          try {
            act.startActivity(mainIntent);
          } catch (ActivityNotFoundException anfe) {
          }
          break;
        case 40:
          act.bannerController.attach(act.adContainer);
          break;
      }
    }
  }

  @Override
  public void onAdOpened() {
  }

  @Override
  public void moveBannerBottomLeft() {
    messageHandler.sendEmptyMessage(7);
  }

  @Override
  public void showMoreGames() {
  }

  @Override
  public void moveBannerTopRight() {
    messageHandler.sendEmptyMessage(5);
  }

  @Override
  public void openPrivacyPolicy() {
    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.iubenda.com/privacy-policy/PRIVACY_POLICY_ID"));
    startActivity(intent);
  }

  @Override
  public void openStorePage() {
    messageHandler.sendEmptyMessage(0);
  }

  @Override
  public void onGameLoaded() {
    loadingDialog.dismiss();
    messageHandler.sendEmptyMessage(41);
  }

  @Override
  public void logEvent(String category, String action, String label, long value) {
    if (category == null || action == null || category.isEmpty()) {
      return;
    }
    messageHandler.sendEmptyMessage(30);
  }

  @Override
  public void showInterstitial() {
    // Shows an interstitial ad, unless ads are removed, when the prompt is set for app start or
    // shouldShowReviewPopup returns false for the current stats. Otherwise the in-app review flow
    // is tried instead.
    if (reviewPopupManager.showAtAppStart || !reviewPopupManager.shouldShowReviewPopup(
      SessionStats.appStarts, SessionStats.lastReviewPopupTs, SessionStats.totalSessionsLength,
      SessionStats.gamesPlayed)) {
      if (!Settings.noAds) {
        messageHandler.sendEmptyMessage(8);
      }
    } else {
      loadInterstitial();
    }
  }

  @Override
  public void moveBannerBottomRight() {
    if (!Settings.noAds) {
      messageHandler.sendEmptyMessage(6);
    }
  }

  @Override
  public void showLeaderboard() {
    gameController.showLeaderboard();
  }

  @Override
  public void logScreenView(String screenName) {
    messageHandler.sendEmptyMessage(31);
  }

  @Override
  public void shareApp() {
    gameController.shareStoreLink();
  }

  @Override
  public void submitHighScore(int score) {
    gameController.submitScore(score);
  }

  @Override
  public void reportAchievement(int index, int steps) {
    gameController.reportAchievement(index, steps);
  }

  @Override
  public void purchaseRemoveAds() {
    messageHandler.sendEmptyMessage(2);
  }

  /**
   * The game view is added first so it sits under the banner. The banner is added on top, at the
   * top-right position, only when ads have not been removed.
   */
  private void setGameView(View gameView) {
    adContainer = new RelativeLayout(this);
    adContainer.addView(gameView);
    if (!Settings.noAds) {
      adContainer.addView(this.gameView.bannerContainer,
        AdController.topRightParams);
    }
    setContentView(adContainer);
  }

  public void loadInterstitial() {
    // Recorded before the request, so the timestamp is updated even when the review flow fails.
    SessionStats.lastReviewPopupTs = System.currentTimeMillis();
    com.google.android.play.core.review.ReviewManager consentInfo =
      com.google.android.play.core.review.ReviewManagerFactory.create(this);
    TwentyOne activity = this;
    // If the review request fails and the prompt is not an app-start one, showInterstitial runs
    // instead. A finished review flow leads to nothing further.
    consentInfo.requestReviewFlow().addOnCompleteListener(task -> {
      if (task.isSuccessful()) {
        consentInfo.launchReviewFlow(activity, task.getResult())
          .addOnCompleteListener(task1 -> {
          });
      } else {
        if (!reviewPopupManager.showAtAppStart) {
          showInterstitial();
        }
      }
    });
  }

  public void hideBanner() {
    messageHandler.sendEmptyMessage(1);
  }

  private void showLoadingDialog() {
    loadingDialog = new Dialog(this,
      android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    loadingDialog.setContentView(LayoutIds.layoutFirst);
    loadingDialog.show();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The radii stay 0 below API 31. If the insets or any corner is missing, the
    // NullPointerException is caught and all four radii become -1.
    int topRight = 0;
    int topLeft = 0;
    int bottomLeft = 0;
    int bottomRight = 0;
    if (Build.VERSION.SDK_INT >= 31) {
      WindowInsets cutout = getWindow().getDecorView().getRootWindowInsets();

      try {
        topRight = Objects.requireNonNull(
          cutout.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT)).getRadius();
        topLeft = Objects.requireNonNull(
          cutout.getRoundedCorner(RoundedCorner.POSITION_TOP_LEFT)).getRadius();
        bottomLeft = Objects.requireNonNull(
          cutout.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_LEFT)).getRadius();
        bottomRight = Objects.requireNonNull(
          cutout.getRoundedCorner(RoundedCorner.POSITION_BOTTOM_RIGHT)).getRadius();
      } catch (Exception e) {
        topRight = -1;
        topLeft = -1;
        bottomLeft = -1;
        bottomRight = -1;
      }
    }

    // The arguments go in the order top-right, top-left, bottom-right, bottom-left.
    gameView.setMargins(topRight, topLeft, bottomRight, bottomLeft);
    logMessage("radius top right: " + topRight + " radius top left: "
      + topLeft, 6);
  }

  private static void logMessage(String message, int logType) {
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    FirebaseAnalytics.getInstance(this);

    // Set before the game is created, because Assets reads it while loading textures and fonts in
    // GameScreen.create.
    Assets.useLinearFilter = true;
    // Shown before the game view is built; onGameLoaded dismisses it.
    showLoadingDialog();
    AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
    config.useAccelerometer = false;
    config.useCompass = false;
    config.useImmersiveMode = true;
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN,
      LayoutParams.FLAG_FULLSCREEN);
    getWindow().clearFlags(LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);

    gameView = new AdController(this);

    // initializeForView builds the libGDX view for GameScreen with this config. Message 40 is
    // queued after it, so the banner controller attaches to a layout that exists.
    setGameView(initializeForView(new GameScreen(this), config));
    messageHandler.sendEmptyMessage(40);

    new ConsentManager().requestConsent(this, gameView);
    gameController = new GameController(this);
    gameController.signIn();
    billingManager = new BillingManager(this);
    reviewPopupManager = new ReviewPopupManager(this);
    reviewPopupManager.fetchRemoteConfig();
    // When the prompt is set for app start and shouldShowReviewPopup agrees, the review flow is
    // requested here; otherwise it is left to showInterstitial.
    if (reviewPopupManager.showAtAppStart && reviewPopupManager.shouldShowReviewPopup(
      SessionStats.appStarts, SessionStats.lastReviewPopupTs, SessionStats.totalSessionsLength,
      SessionStats.gamesPlayed)) {
      loadInterstitial();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume; onCreate has already created billingManager by then.
    billingManager.queryPurchases();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
    // The click counters are saved on every stop; save does nothing if AdSettings.load has not set
    // its preferences.
    AdSettings.save();
  }

  @Override
  public void requestConsentUpdate() {
    messageHandler.sendEmptyMessage(50);
  }
}
