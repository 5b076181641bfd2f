package core;

/**
 * Stand-in for the engine's Screen under another name: a screen that needs no show, so show does
 * nothing unless a screen overrides it.
 */
public interface ScreenLifecycle extends A0.q_2 {
  @Override
  default void show() {
  }
}
