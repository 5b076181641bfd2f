package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

/** Stand-in for the engine's TextureRegion (minified as g2d.j_2): the real libGDX region. */
public class j_2 extends TextureRegion {
  public j_2(Texture texture, int x, int y, int width, int height) {
    super(texture, x, y, width, height);
  }
}
