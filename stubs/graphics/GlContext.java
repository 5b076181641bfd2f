package graphics;

import com.badlogic.gdx.graphics.GL20;

/** Stand-in for the engine's GL20 under another name, with short names for clearing. */
public interface GlContext extends GL20 {
  /** glClearColor. */
  default void clearColor(float r, float g, float b, float a) {
    glClearColor(r, g, b, a);
  }

  /** glClear. */
  default void clear(int mask) {
    glClear(mask);
  }
}
