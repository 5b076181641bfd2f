package d1;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Google Mobile Ads AdView (minified as d1.i_2): a banner view. b(request) loads
 * while the device is online and then shows a plain placeholder of the ad size (a coloured box
 * with the word "Ad"); offline the load fails with a network error. The listener is called later
 * on the main looper, as the SDK does.
 */
public class i_2 extends FrameLayout {
  private String adUnitId;
  private h_2 adSize;
  private d_2 adListener;
  private TextView placeholder;

  public i_2(Context context) {
    super(context);
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdSize(h_2 adSize) {
    this.adSize = adSize;
  }

  public void setAdListener(d_2 adListener) {
    this.adListener = adListener;
  }

  /** Loads a banner for the request. */
  public void b(g_2 request) {
    boolean online = AdRuntime.isOnline(getContext());
    AdRuntime.post(() -> {
      if (online) {
        showPlaceholder();
        adListener.g();
      } else {
        adListener.e(AdRuntime.noNetworkError());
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
