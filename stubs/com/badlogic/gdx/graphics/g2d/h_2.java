package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.math.Matrix4;

/**
 * Stand-in for the engine's SpriteBatch (minified as g2d.h_2): the real libGDX SpriteBatch with
 * the minified names the screens call.
 */
public class h_2 extends SpriteBatch {
  /** setProjectionMatrix. */
  public void E(Matrix4 projection) {
    setProjectionMatrix(projection);
  }

  /** begin. */
  public void D() {
    begin();
  }

  /** end. */
  public void f() {
    end();
  }

  /** disableBlending. */
  public void F() {
    disableBlending();
  }

  /** enableBlending. */
  public void H() {
    enableBlending();
  }

  /** draw(region, x, y, width, height). */
  public void u(TextureRegion region, float x, float y, float width, float height) {
    draw(region, x, y, width, height);
  }

  /** draw(region, x, y). */
  public void G(TextureRegion region, float x, float y) {
    draw(region, x, y);
  }
}
