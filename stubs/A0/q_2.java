package A0;

import com.badlogic.gdx.Screen;

/**
 * Stand-in for the engine's Screen (minified as A0.q_2): the real libGDX Screen, with its pause
 * also under the minified name a.
 */
public interface q_2 extends Screen {
  /** pause. */
  default void a() {
    pause();
  }
}
