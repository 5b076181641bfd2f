package graphics;

import com.badlogic.gdx.graphics.OrthographicCamera;

/** Stand-in for the engine's OrthographicCamera under another name: the real libGDX camera. */
public class OrthoCamera extends OrthographicCamera {
  public OrthoCamera(float viewportWidth, float viewportHeight) {
    super(viewportWidth, viewportHeight);
  }
}
