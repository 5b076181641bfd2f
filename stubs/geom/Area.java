package geom;

import com.badlogic.gdx.math.Rectangle;

/** Stand-in for the engine's Rectangle under another name: a touch area of the screens. */
public class Area extends Rectangle {
  public Area(float x, float y, float width, float height) {
    super(x, y, width, height);
  }
}
