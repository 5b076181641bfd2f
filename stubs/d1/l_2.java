package d1;

/**
 * Stand-in for the Google Mobile Ads FullScreenContentCallback (minified as d1.l_2): events of a
 * shown interstitial, all no-ops unless overridden.
 */
public abstract class l_2 {
  /** The ad was clicked. */
  public void a() {
  }

  /** The ad was dismissed. */
  public void b() {
  }

  /** The ad failed to show. */
  public void c(b_2 error) {
  }

  /** The ad recorded an impression. */
  public void d() {
  }

  /** The ad was shown. */
  public void e() {
  }
}
