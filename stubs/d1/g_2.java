package d1;

/**
 * Stand-in for the Google Mobile Ads AdRequest (minified as d1.g_2), built with
 * {@code new g_2.a_2().k()}. The stand-in request carries no targeting.
 */
public class g_2 {
  g_2() {
  }

  /** Stand-in for AdRequest.Builder: k() builds the request. */
  public static class a_2 {
    public g_2 k() {
      return new g_2();
    }
  }
}
