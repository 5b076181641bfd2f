package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdRuntime;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Stand-in for Google Mobile Ads' InterstitialAd. load(...) loads one while the device is
 * online and fails with a network error otherwise; show(activity) shows it once as a plain
 * full-screen Dialog with a close button. Every callback comes later on the main looper.
 */
public final class InterstitialAd {
  private FullScreenContentCallback callback;
  private boolean immersive;
  private boolean shown;

  private InterstitialAd() {
  }

  /** Loads an interstitial and reports it, or the load error, to the load callback. */
  public static void load(Context context, String adUnitId, AdRequest request,
      InterstitialAdLoadCallback loadCallback) {
    boolean online = AdRuntime.isOnline(context);
    AdRuntime.post(() -> {
      if (online) {
        loadCallback.onAdLoaded(new InterstitialAd());
      } else {
        loadCallback.onAdFailedToLoad(AdRuntime.noNetworkError());
      }
    });
  }

  /** Sets the callback for the show events. */
  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.callback = callback;
  }

  /** In immersive mode the shown ad hides the system bars. */
  public void setImmersiveMode(boolean immersive) {
    this.immersive = immersive;
  }

  /** Shows the ad over the activity; an ad shows only once. */
  public void show(Activity activity) {
    if (shown) {
      AdRuntime.post(() -> callback.onAdFailedToShowFullScreenContent(
          new AdError("The ad has already been shown.")));
      return;
    }
    shown = true;
    AdRuntime.post(() -> {
      Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
      LinearLayout content = new LinearLayout(activity);
      content.setOrientation(LinearLayout.VERTICAL);
      content.setBackgroundColor(Color.DKGRAY);

      TextView ad = new TextView(activity);
      ad.setText("Ad");
      ad.setTextColor(Color.WHITE);
      ad.setGravity(Gravity.CENTER);
      ad.setOnClickListener(v -> callback.onAdClicked());
      content.addView(ad, new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

      Button close = new Button(activity);
      close.setText("Close");
      close.setOnClickListener(v -> dialog.dismiss());
      content.addView(close, new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

      dialog.setContentView(content);
      dialog.setOnDismissListener(d -> callback.onAdDismissedFullScreenContent());
      dialog.show();
      if (immersive) {
        dialog.getWindow().getInsetsController().hide(WindowInsets.Type.systemBars());
      }
      callback.onAdShowedFullScreenContent();
      callback.onAdImpression();
    });
  }
}
