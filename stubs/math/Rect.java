package math;

import com.badlogic.gdx.math.Rectangle;

/** Stand-in for the engine's Rectangle under another name: the real libGDX rectangle. */
public class Rect extends Rectangle {
  public Rect(float x, float y, float width, float height) {
    super(x, y, width, height);
  }
}
