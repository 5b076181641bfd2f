package q1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import d1.AdRuntime;
import d1.g_2;
import d1.l_2;

/**
 * Stand-in for the Google Mobile Ads InterstitialAd (minified as q1.a_2). b(...) loads one while
 * the device is online and fails with a network error otherwise; e(activity) shows it once as a
 * plain full-screen Dialog with a close button. Every callback comes later on the main looper.
 */
public final class a_2 {
  private l_2 callback;
  private boolean immersive;
  private boolean shown;

  private a_2() {
  }

  /** Loads an interstitial and reports it, or the load error, to the load callback. */
  public static void b(Context context, String adUnitId, g_2 request, b_2 loadCallback) {
    boolean online = AdRuntime.isOnline(context);
    AdRuntime.post(() -> {
      if (online) {
        loadCallback.b(new a_2());
      } else {
        loadCallback.a(AdRuntime.noNetworkError());
      }
    });
  }

  /** Sets the callback for the show events. */
  public void c(l_2 callback) {
    this.callback = callback;
  }

  /** In immersive mode the shown ad hides the system bars. */
  public void d(boolean immersive) {
    this.immersive = immersive;
  }

  /** Shows the ad over the activity; an ad shows only once. */
  public void e(Activity activity) {
    if (shown) {
      AdRuntime.post(() -> callback.c(new d1.b_2("The ad has already been shown.")));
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
      ad.setOnClickListener(v -> callback.a());
      content.addView(ad, new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

      Button close = new Button(activity);
      close.setText("Close");
      close.setOnClickListener(v -> dialog.dismiss());
      content.addView(close, new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

      dialog.setContentView(content);
      dialog.setOnDismissListener(d -> callback.b());
      dialog.show();
      if (immersive) {
        dialog.getWindow().getInsetsController().hide(WindowInsets.Type.systemBars());
      }
      callback.e();
      callback.d();
    });
  }
}
