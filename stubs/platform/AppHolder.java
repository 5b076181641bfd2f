package platform;

/** Stand-in for the engine's application global under another name (libGDX's Gdx.app). */
public class AppHolder {
  public static C0.b_2 app;
}
