package d1;

/**
 * Stand-in for the Google Mobile Ads AdListener (minified as d1.d_2): banner events, all no-ops
 * unless overridden. g() is called when a banner loaded, e(error) when a load failed. d(), c0()
 * and j() are the click, close and open events of a real ad, which the stand-in's placeholder
 * never raises.
 */
public abstract class d_2 {
  public void d() {
  }

  /** The banner failed to load. */
  public void e(m_2 error) {
  }

  public void c0() {
  }

  public void j() {
  }

  /** The banner loaded. */
  public void g() {
  }
}
