package com.badlogic.gdx.backends.android;

import java.nio.Buffer;
import java.nio.IntBuffer;

/**
 * Stand-in for the GL that the engine's Android backend gets from the device: there is no GPU
 * here, so it draws nothing (Interfaces makes it a GL20; every call not written
 * here does nothing). Objects get increasing ids, every shader compiles, every program links with
 * no active uniforms or attributes and every uniform and attribute has a location, so the real
 * SpriteBatch, SpriteCache, Texture, BitmapFont and ParticleEffect run unchanged.
 */
public class NoOpGL {
  private static final int COMPILE_STATUS = 0x8B81, LINK_STATUS = 0x8B82;
  private int lastId;

  public int glGenTexture() {
    return ++lastId;
  }

  public int glGenBuffer() {
    return ++lastId;
  }

  public void glGenBuffers(int n, IntBuffer buffers) {
    for (int i = 0; i < n; i++) {
      buffers.put(buffers.position() + i, ++lastId);
    }
  }

  public int glCreateShader(int type) {
    return ++lastId;
  }

  public int glCreateProgram() {
    return ++lastId;
  }

  /** Compiled: status queries answer 1, counts and lengths 0. */
  public void glGetShaderiv(int shader, int pname, IntBuffer params) {
    params.put(params.position(), pname == COMPILE_STATUS ? 1 : 0);
  }

  /** Linked, with no active uniforms or attributes. */
  public void glGetProgramiv(int program, int pname, IntBuffer params) {
    params.put(params.position(), pname == LINK_STATUS ? 1 : 0);
  }

  public int glGetUniformLocation(int program, String name) {
    return 0;
  }

  public int glGetAttribLocation(int program, String name) {
    return 0;
  }
}
