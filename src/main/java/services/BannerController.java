package services;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ads.AdEventListener;

import com.cyvevel.one.Settings;

/**
 * The privacy-policy notice: a small bar at the top centre of the layout, clear of the menu's
 * buttons and raised above the ad banner, so it draws over it and takes its own taps wherever the
 * banner is added. A tap opens the policy
 * through the listener and marks it reviewed and accepted; once accepted it is not shown again.
 * The Settings fields it sets are saved when the game pauses.
 */
public class BannerController {
  private final Activity activity;
  private final AdEventListener listener;
  private TextView notice;

  /** Created before the activity's onCreate, so the views are made in attach. */
  public BannerController(Activity activity, AdEventListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  /** Adds the hidden notice at the top centre of layout. */
  public void attach(RelativeLayout layout) {
    notice = new TextView(activity);
    notice.setText("Privacy policy");
    notice.setTextColor(Color.WHITE);
    notice.setBackgroundColor(0xC0000000);
    notice.setPadding(24, 12, 24, 12);
    notice.setVisibility(View.GONE);
    notice.setElevation(1);
    notice.setOnClickListener(v -> {
      listener.openPrivacyPolicy();
      Settings.policyReviewed = true;
      Settings.policyAccepted = true;
      notice.setVisibility(View.GONE);
    });
    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
      RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    params.addRule(RelativeLayout.CENTER_HORIZONTAL);
    layout.addView(notice, params);
  }

  /** Shows the notice and counts the showing, unless the policy was accepted. */
  public void show() {
    if (Settings.policyAccepted) {
      return;
    }
    Settings.policyShown = true;
    Settings.policyShownCounter++;
    notice.setVisibility(View.VISIBLE);
  }
}
