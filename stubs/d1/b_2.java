package d1;

/**
 * Stand-in for the Google Mobile Ads AdError (minified as d1.b_2): an error with a message, as
 * handed to a full-screen ad that could not show.
 */
public class b_2 {
  private final String message;

  public b_2(String message) {
    this.message = message;
  }

  /** The error message. */
  public String c() {
    return message;
  }
}
