package d1;

/**
 * Stand-in for the Google Mobile Ads LoadAdError (minified as d1.m_2): the error an ad load fails
 * with. c() is the message.
 */
public class m_2 extends b_2 {
  public m_2(String message) {
    super(message);
  }
}
