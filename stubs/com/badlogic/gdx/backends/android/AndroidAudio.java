package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.SoundPool;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the engine's Android audio (libGDX's Gdx.audio on Android; Interfaces makes it an
 * Audio), reduced to the sounds the game makes: newSound(file) loads a short sound into one
 * android.media.SoundPool. The sound's bytes are copied into the app's cache folder and loaded by
 * that path, so the pool plays a plain file.
 */
public class AndroidAudio {
  /** The pool every sound plays in. */
  public final SoundPool soundPool;
  private final File cacheDir;

  AndroidAudio(Context context) {
    soundPool = new SoundPool.Builder()
        .setMaxStreams(16)
        .setAudioAttributes(new AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build())
        .build();
    cacheDir = new File(context.getCacheDir(), "sounds");
  }

  /** Loads the file as a sound of the pool. */
  public Sound newSound(FileHandle file) {
    File copy = new File(cacheDir, file.path());
    copy.getParentFile().mkdirs();
    try (InputStream in = file.read()) {
      Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
    } catch (IOException e) {
      throw new GdxRuntimeException("Error loading sound: " + file, e);
    }
    return Interfaces.of(Sound.class,
        new AndroidSound(soundPool, soundPool.load(copy.getAbsolutePath(), 1)));
  }
}
