package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdSize: the banner sizes in dp that AdController picks,
 * BANNER = 320x50, FULL_BANNER = 468x60, LEADERBOARD = 728x90.
 */
public final class AdSize {
  public static final AdSize BANNER = new AdSize(320, 50);
  public static final AdSize FULL_BANNER = new AdSize(468, 60);
  public static final AdSize LEADERBOARD = new AdSize(728, 90);

  final int width;
  final int height;

  private AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
