package com.badlogic.gdx.backends.android;

import android.util.DisplayMetrics;
import android.view.View;

/**
 * Stand-in for the engine's Android Graphics (libGDX's Gdx.graphics on Android; Interfaces makes
 * it one): the size is the game view's (the display's while the view has none yet), and the frame
 * times come from AndroidApplication's loop through frame(now).
 */
public class AndroidGraphics {
  private final View view;
  private final DisplayMetrics metrics;
  private long lastFrameTime = -1;
  private float deltaTime;
  private long frameId = -1;

  AndroidGraphics(View view) {
    this.view = view;
    this.metrics = view.getResources().getDisplayMetrics();
  }

  /** Starts a frame at now (uptime milliseconds): the delta time is the time since the last one. */
  void frame(long now) {
    deltaTime = lastFrameTime < 0 ? 0 : (now - lastFrameTime) / 1000f;
    lastFrameTime = now;
    frameId++;
  }

  /** Forgets the last frame's time, so the first frame after a pause has no delta. */
  void pauseFrames() {
    lastFrameTime = -1;
  }

  public int getWidth() {
    return view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
  }

  public int getHeight() {
    return view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
  }

  public int getBackBufferWidth() {
    return getWidth();
  }

  public int getBackBufferHeight() {
    return getHeight();
  }

  public float getDeltaTime() {
    return deltaTime;
  }

  public long getFrameId() {
    return frameId;
  }
}
