package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Stand-in for the engine's Android application: an Activity that runs an ApplicationListener.
 * initializeForView(listener, config) loads libGDX's natives, makes the game's view and sets the
 * engine's globals (Gdx). The frames run on the main looper about 60 times a second while the
 * activity is resumed: the first one calls create, any frame whose view size changed calls resize,
 * and every one calls render with the frame's delta time taken from SystemClock.uptimeMillis.
 * pause, resume and dispose follow the activity once create has run. Touches on the view and keys
 * of the activity go to the input processor; a caught key ends there, any other goes on to the
 * activity. There is no GPU: the GL is a NoOpGL. The engine's Application is this activity through
 * Interfaces.
 */
public class AndroidApplication extends Activity {
  private static final long FRAME_MS = 16;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable frame = this::frame;
  private ApplicationListener listener;
  private AndroidGraphics graphics;
  private AndroidInput input;
  private AndroidFiles files;
  private AndroidAudio audio;
  private boolean created;
  private boolean running;
  private int width;
  private int height;

  /** Sets up the engine for the listener and returns the game's view. */
  public View initializeForView(ApplicationListener listener,
      AndroidApplicationConfiguration config) {
    GdxNativesLoader.load();
    this.listener = listener;
    View view = new View(this);
    view.setFocusable(true);
    view.setFocusableInTouchMode(true);
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    GL20 gl = Interfaces.of(GL20.class, new NoOpGL());
    graphics = new AndroidGraphics(view);
    input = new AndroidInput();
    view.setOnTouchListener(input);
    files = new AndroidFiles(getAssets());
    audio = new AndroidAudio(this);

    Gdx.app = Interfaces.of(Application.class, this);
    Gdx.graphics = Interfaces.of(Graphics.class, graphics);
    Gdx.gl = gl;
    Gdx.gl20 = gl;
    Gdx.input = Interfaces.of(Input.class, input);
    Gdx.files = Interfaces.of(Files.class, files);
    Gdx.audio = Interfaces.of(Audio.class, audio);
    return view;
  }

  private void frame() {
    graphics.frame(SystemClock.uptimeMillis());
    if (!created) {
      listener.create();
      created = true;
    }
    if (graphics.getWidth() != width || graphics.getHeight() != height) {
      width = graphics.getWidth();
      height = graphics.getHeight();
      listener.resize(width, height);
    }
    listener.render();
    if (running) {
      handler.postDelayed(frame, FRAME_MS);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (created) {
      listener.resume();
    }
    running = true;
    handler.removeCallbacks(frame);
    handler.post(frame);
  }

  @Override
  protected void onPause() {
    running = false;
    handler.removeCallbacks(frame);
    graphics.pauseFrames();
    if (created) {
      listener.pause();
    }
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    running = false;
    handler.removeCallbacks(frame);
    if (created) {
      listener.dispose();
    }
    super.onDestroy();
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    return input.onKey(event) || super.dispatchKeyEvent(event);
  }

  public Preferences getPreferences(String name) {
    return Interfaces.of(Preferences.class,
        new AndroidPreferences(getSharedPreferences(name, MODE_PRIVATE)));
  }

  public ApplicationListener getApplicationListener() {
    return listener;
  }

  public void postRunnable(Runnable runnable) {
    handler.post(runnable);
  }

  public void log(String tag, String message) {
    Log.i(tag, message);
  }

  public void error(String tag, String message, Throwable exception) {
    Log.e(tag, message, exception);
  }

  /** Finishes the activity. */
  public void exit() {
    finish();
  }
}
