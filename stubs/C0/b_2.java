package C0;

import android.app.Activity;
import android.os.Build;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ApplicationLogger;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.LifecycleListener;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Clipboard;
import com.badlogic.gdx.utils.GdxNativesLoader;

/**
 * Stand-in for the engine's Android application (minified as C0.b_2): an Activity that runs an
 * ApplicationListener. U(listener, config) loads libGDX's natives, makes the game's view and sets
 * the engine's globals (Gdx, A0.i_2, core.Platform, platform.AppHolder). The frames run on the main
 * looper about 60 times a second while the activity is resumed: the first one calls create, any
 * frame whose view size changed calls resize, and every one calls render with the frame's delta
 * time taken from SystemClock.uptimeMillis. pause, resume and dispose follow the activity once
 * create has run. Touches on the view and keys of the activity go to the input processor; a caught
 * key ends there, any other goes on to the activity. There is no GPU: the GL is a C0.NoOpGL.
 */
public class b_2 extends Activity implements Application {
  private static final long FRAME_MS = 16;

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final Runnable frame = this::frame;
  private final Array<LifecycleListener> lifecycleListeners = new Array<>();
  private ApplicationListener listener;
  private AndroidGraphics graphics;
  private AndroidInput input;
  private AndroidFiles files;
  private AndroidAudio audio;
  private ApplicationLogger logger = new AndroidLogger();
  private int logLevel = LOG_INFO;
  private boolean created;
  private boolean running;
  private int width;
  private int height;

  /** initializeForView: sets up the engine for the listener and returns the game's view. */
  public View U(ApplicationListener listener, d_2 config) {
    GdxNativesLoader.load();
    this.listener = listener;
    View view = new View(this);
    view.setFocusable(true);
    view.setFocusableInTouchMode(true);
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT));
    NoOpGL gl = new NoOpGL();
    graphics = new AndroidGraphics(view, gl);
    input = new AndroidInput();
    view.setOnTouchListener(input);
    files = new AndroidFiles(this);
    audio = new AndroidAudio(this);

    Gdx.app = this;
    Gdx.graphics = graphics;
    Gdx.gl = gl;
    Gdx.gl20 = gl;
    Gdx.gl30 = null;
    Gdx.gl31 = null;
    Gdx.gl32 = null;
    Gdx.input = input;
    Gdx.files = files;
    Gdx.audio = null;
    Gdx.net = null;
    A0.i_2.a = this;
    A0.i_2.c = audio;
    A0.i_2.e = files;
    core.Platform.gl = gl;
    core.Platform.input = input;
    core.Platform.files = files;
    platform.AppHolder.app = this;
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
    input.frameEnded();
    if (running) {
      handler.postDelayed(frame, FRAME_MS);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (created) {
      for (LifecycleListener lifecycleListener : lifecycleListeners) {
        lifecycleListener.resume();
      }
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
      for (LifecycleListener lifecycleListener : lifecycleListeners) {
        lifecycleListener.pause();
      }
      listener.pause();
    }
    super.onPause();
  }

  @Override
  protected void onDestroy() {
    running = false;
    handler.removeCallbacks(frame);
    if (created) {
      for (LifecycleListener lifecycleListener : lifecycleListeners) {
        lifecycleListener.dispose();
      }
      listener.dispose();
    }
    super.onDestroy();
  }

  @Override
  public boolean dispatchKeyEvent(KeyEvent event) {
    return input.onKey(event) || super.dispatchKeyEvent(event);
  }

  /** getPreferences(name). */
  public A0.p_2 w(String name) {
    return getPreferences(name);
  }

  @Override
  public A0.p_2 getPreferences(String name) {
    return new A0.p_2(getSharedPreferences(name, MODE_PRIVATE));
  }

  @Override
  public ApplicationListener getApplicationListener() {
    return listener;
  }

  @Override
  public Graphics getGraphics() {
    return graphics;
  }

  /** The game's sounds go through A0.i_2.c (an AndroidAudio); there is no libGDX Audio. */
  @Override
  public Audio getAudio() {
    return null;
  }

  @Override
  public Input getInput() {
    return input;
  }

  @Override
  public Files getFiles() {
    return files;
  }

  @Override
  public Net getNet() {
    return null;
  }

  @Override
  public void log(String tag, String message) {
    if (logLevel >= LOG_INFO) logger.log(tag, message);
  }

  @Override
  public void log(String tag, String message, Throwable exception) {
    if (logLevel >= LOG_INFO) logger.log(tag, message, exception);
  }

  @Override
  public void error(String tag, String message) {
    if (logLevel >= LOG_ERROR) logger.error(tag, message);
  }

  @Override
  public void error(String tag, String message, Throwable exception) {
    if (logLevel >= LOG_ERROR) logger.error(tag, message, exception);
  }

  @Override
  public void debug(String tag, String message) {
    if (logLevel >= LOG_DEBUG) logger.debug(tag, message);
  }

  @Override
  public void debug(String tag, String message, Throwable exception) {
    if (logLevel >= LOG_DEBUG) logger.debug(tag, message, exception);
  }

  @Override
  public void setLogLevel(int logLevel) {
    this.logLevel = logLevel;
  }

  @Override
  public int getLogLevel() {
    return logLevel;
  }

  @Override
  public void setApplicationLogger(ApplicationLogger applicationLogger) {
    logger = applicationLogger;
  }

  @Override
  public ApplicationLogger getApplicationLogger() {
    return logger;
  }

  @Override
  public ApplicationType getType() {
    return ApplicationType.Android;
  }

  @Override
  public int getVersion() {
    return Build.VERSION.SDK_INT;
  }

  @Override
  public long getJavaHeap() {
    return Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
  }

  @Override
  public long getNativeHeap() {
    return Debug.getNativeHeapAllocatedSize();
  }

  @Override
  public Clipboard getClipboard() {
    return null;
  }

  @Override
  public void postRunnable(Runnable runnable) {
    handler.post(runnable);
  }

  /** Finishes the activity. */
  @Override
  public void exit() {
    finish();
  }

  @Override
  public void addLifecycleListener(LifecycleListener lifecycleListener) {
    lifecycleListeners.add(lifecycleListener);
  }

  @Override
  public void removeLifecycleListener(LifecycleListener lifecycleListener) {
    lifecycleListeners.removeValue(lifecycleListener, true);
  }
}
