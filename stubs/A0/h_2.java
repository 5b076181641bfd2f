package A0;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;

/**
 * Stand-in for the engine's Game (minified as A0.h_2): the ApplicationListener that C0.b_2 drives,
 * holding the current screen a. create, pause and resume go to e, a and b.
 */
public abstract class h_2 implements ApplicationListener {
  /** The current screen, or null. */
  public q_2 a;

  /** create. */
  public abstract void e();

  /** pause: pauses the current screen. */
  public void a() {
    if (a != null) {
      a.pause();
    }
  }

  /** resume: resumes the current screen. */
  public void b() {
    if (a != null) {
      a.resume();
    }
  }

  /** setScreen: hides the old screen, then shows the new one and sizes it to the graphics. */
  public void c(q_2 screen) {
    if (a != null) {
      a.hide();
    }
    a = screen;
    if (a != null) {
      a.show();
      a.resize(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
    }
  }

  @Override
  public void create() {
    e();
  }

  @Override
  public void resize(int width, int height) {
    if (a != null) {
      a.resize(width, height);
    }
  }

  @Override
  public void render() {
    if (a != null) {
      a.render(Gdx.graphics.getDeltaTime());
    }
  }

  @Override
  public void pause() {
    a();
  }

  @Override
  public void resume() {
    b();
  }

  @Override
  public void dispose() {
    if (a != null) {
      a.hide();
    }
  }
}
