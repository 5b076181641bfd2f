package C0;

/**
 * Stand-in for the engine's Android application configuration (minified as C0.d_2). The launcher
 * sets h and j off and s on; the stand-in application reads none of them.
 */
public class d_2 {
  public boolean h;
  public boolean j;
  public boolean s;
}
