package d1;

/**
 * Stand-in for the Google Mobile Ads AdSize (minified as d1.h_2): the banner sizes in dp that
 * AdController picks, i = 320x50 (banner), j = 468x60 (full banner), l = 728x90 (leaderboard).
 */
public final class h_2 {
  public static final h_2 i = new h_2(320, 50);
  public static final h_2 j = new h_2(468, 60);
  public static final h_2 l = new h_2(728, 90);

  final int width;
  final int height;

  private h_2(int width, int height) {
    this.width = width;
    this.height = height;
  }
}
