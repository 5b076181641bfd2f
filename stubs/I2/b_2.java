package I2;

import android.app.Activity;

/**
 * Stand-in for the Play In-App Review ReviewManager (minified as I2.b_2): a() requests a review
 * flow, b(activity, info) launches it. There is no store to ask or show: the request succeeds
 * with a ReviewInfo and the launch completes, as the real launch does whether or not the user
 * was shown anything.
 */
public final class b_2 {
  b_2() {
  }

  public ReviewTask<ReviewInfo> a() {
    return new ReviewTask<>(true, new ReviewInfo());
  }

  public ReviewTask<Void> b(Activity activity, ReviewInfo info) {
    return new ReviewTask<>(true, null);
  }
}
