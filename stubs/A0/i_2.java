package A0;

/**
 * Stand-in for the engine's globals (minified as A0.i_2, libGDX's Gdx): the application a, the
 * audio c and the files e, set by C0.b_2 when it makes the game's view.
 */
public class i_2 {
  public static C0.b_2 a;
  public static C0.AndroidAudio c;
  public static C0.AndroidFiles e;
}
