package geom;

import com.badlogic.gdx.math.Vector2;

/** Stand-in for the engine's Vector2 under another name: the real libGDX vector. */
public class Point2 extends Vector2 {
  public Point2(float x, float y) {
    super(x, y);
  }
}
