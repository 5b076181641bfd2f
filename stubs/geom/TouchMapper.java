package geom;

import math.Vec3;

/** Stand-in for the engine's Vector3 under another name: the point a touch is unprojected into. */
public class TouchMapper extends Vec3 {
  public TouchMapper() {
  }
}
