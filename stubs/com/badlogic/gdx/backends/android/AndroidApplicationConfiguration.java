package com.badlogic.gdx.backends.android;

/**
 * Stand-in for the engine's Android application configuration. The launcher turns the
 * accelerometer and compass off and immersive mode on; the stand-in application reads none of them.
 */
public class AndroidApplicationConfiguration {
  public boolean useAccelerometer;
  public boolean useCompass;
  public boolean useImmersiveMode;
}
