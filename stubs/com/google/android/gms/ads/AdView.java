package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for Google Mobile Ads' AdView: a banner view. loadAd(request) loads
 * while the device is online and then shows a plain placeholder of the ad size (a coloured box
 * with the word "Ad"); offline the load fails with a network error. The listener is called later
 * on the main looper, as the SDK does.
 */
public class AdView extends FrameLayout {
  private String adUnitId;
  private AdSize adSize;
  private AdListener adListener;
  private TextView placeholder;

  public AdView(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  /** Loads a banner for the request. */
  public void loadAd(AdRequest request) {
    boolean online = AdRuntime.isOnline(getContext());
    AdRuntime.post(() -> {
      if (online) {
        showPlaceholder();
        adListener.onAdLoaded();
      } else {
        adListener.onAdFailedToLoad(AdRuntime.noNetworkError());
      }
    });
  }

  private void showPlaceholder() {
    if (placeholder != null) {
      return;
    }
    float density = getResources().getDisplayMetrics().density;
    placeholder = new TextView(getContext());
    placeholder.setText("Ad");
    placeholder.setGravity(Gravity.CENTER);
    placeholder.setTextColor(Color.WHITE);
    placeholder.setBackgroundColor(Color.rgb(66, 133, 244));
    addView(placeholder, new LayoutParams(Math.round(adSize.width * density),
        Math.round(adSize.height * density), Gravity.CENTER));
  }
}
