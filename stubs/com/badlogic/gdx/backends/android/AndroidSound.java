package com.badlogic.gdx.backends.android;

import android.media.SoundPool;

/**
 * Stand-in for the engine's Android Sound: one sound of a SoundPool (Interfaces makes it a Sound).
 */
public class AndroidSound {
  private final SoundPool pool;
  private final int soundId;

  AndroidSound(SoundPool pool, int soundId) {
    this.pool = pool;
    this.soundId = soundId;
  }

  /** Plays the sound once at that volume; returns the stream id (0 if none). */
  public long play(float volume) {
    return pool.play(soundId, volume, volume, 1, 0, 1);
  }
}
