package q1;

import d1.m_2;

/**
 * Stand-in for the Google Mobile Ads InterstitialAdLoadCallback (minified as q1.b_2): a(error)
 * when the load failed, b(ad) when an interstitial loaded. Both are no-ops unless overridden.
 */
public abstract class b_2 {
  public void a(m_2 error) {
  }

  public void b(a_2 ad) {
  }
}
