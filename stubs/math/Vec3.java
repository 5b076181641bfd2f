package math;

import com.badlogic.gdx.math.Vector3;

/**
 * Stand-in for the engine's Vector3 under another name: the real libGDX vector, whose set(vector)
 * answers a Vec3 and whose nor is also named normalize.
 */
public class Vec3 extends Vector3 {
  public Vec3() {
  }

  public Vec3(float x, float y, float z) {
    super(x, y, z);
  }

  @Override
  public Vec3 set(Vector3 vector) {
    super.set(vector);
    return this;
  }

  /** nor: scales this vector to length 1 (a zero vector stays zero). */
  public Vec3 normalize() {
    nor();
    return this;
  }
}
