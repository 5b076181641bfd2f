package B0;

import android.media.SoundPool;

/** Stand-in for the engine's Android Sound (minified as B0.a_2): one sound of a SoundPool. */
public class a_2 {
  private final SoundPool pool;
  private final int soundId;

  public a_2(SoundPool pool, int soundId) {
    this.pool = pool;
    this.soundId = soundId;
  }

  /** play(volume): plays the sound once at that volume; returns the stream id (0 if none). */
  public long k(float volume) {
    return pool.play(soundId, volume, volume, 1, 0, 1);
  }
}
