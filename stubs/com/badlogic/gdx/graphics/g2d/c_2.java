package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's SpriteCache (minified as g2d.c_2): the real libGDX SpriteCache. */
public class c_2 extends SpriteCache {
  public c_2() {
  }
}
