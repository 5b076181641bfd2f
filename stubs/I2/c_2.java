package I2;

import android.content.Context;

/**
 * Stand-in for the Play In-App Review ReviewManagerFactory (minified as I2.c_2): a(context) makes
 * the review manager.
 */
public final class c_2 {
  private c_2() {
  }

  public static b_2 a(Context context) {
    return new b_2();
  }
}
