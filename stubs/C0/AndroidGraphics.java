package C0;

import android.util.DisplayMetrics;
import android.view.View;

import com.badlogic.gdx.AbstractGraphics;
import com.badlogic.gdx.Application.ApplicationType;
import com.badlogic.gdx.graphics.Cursor;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.GL30;
import com.badlogic.gdx.graphics.GL31;
import com.badlogic.gdx.graphics.GL32;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.glutils.GLVersion;

/**
 * Stand-in for the engine's Android Graphics (libGDX's Gdx.graphics on Android): the size is the
 * game view's (the display's while the view has none yet), the GL is GL20 only, and the frame
 * times come from C0.b_2's loop through frame(now).
 */
public class AndroidGraphics extends AbstractGraphics {
  private final View view;
  private final DisplayMetrics metrics;
  private GL20 gl20;
  private GLVersion glVersion;
  private long lastFrameTime = -1;
  private float deltaTime;
  private long frameId = -1;
  private long frameCounterStart;
  private int frames;
  private int fps;

  AndroidGraphics(View view, GL20 gl) {
    this.view = view;
    this.metrics = view.getResources().getDisplayMetrics();
    setGL20(gl);
  }

  /** Starts a frame at now (uptime milliseconds): the delta time is the time since the last one. */
  void frame(long now) {
    deltaTime = lastFrameTime < 0 ? 0 : (now - lastFrameTime) / 1000f;
    if (lastFrameTime < 0 || now - frameCounterStart >= 1000) {
      fps = frames;
      frames = 0;
      frameCounterStart = now;
    }
    lastFrameTime = now;
    frames++;
    frameId++;
  }

  /** Forgets the last frame's time, so the first frame after a pause has no delta. */
  void pauseFrames() {
    lastFrameTime = -1;
  }

  @Override
  public int getWidth() {
    return view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
  }

  @Override
  public int getHeight() {
    return view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
  }

  @Override
  public int getBackBufferWidth() {
    return getWidth();
  }

  @Override
  public int getBackBufferHeight() {
    return getHeight();
  }

  @Override
  public int getSafeInsetLeft() {
    return 0;
  }

  @Override
  public int getSafeInsetTop() {
    return 0;
  }

  @Override
  public int getSafeInsetBottom() {
    return 0;
  }

  @Override
  public int getSafeInsetRight() {
    return 0;
  }

  @Override
  public long getFrameId() {
    return frameId;
  }

  @Override
  public float getDeltaTime() {
    return deltaTime;
  }

  @Override
  public int getFramesPerSecond() {
    return fps;
  }

  @Override
  public boolean isGL30Available() {
    return false;
  }

  @Override
  public boolean isGL31Available() {
    return false;
  }

  @Override
  public boolean isGL32Available() {
    return false;
  }

  @Override
  public GL20 getGL20() {
    return gl20;
  }

  @Override
  public GL30 getGL30() {
    return null;
  }

  @Override
  public GL31 getGL31() {
    return null;
  }

  @Override
  public GL32 getGL32() {
    return null;
  }

  @Override
  public void setGL20(GL20 gl20) {
    this.gl20 = gl20;
    glVersion = new GLVersion(ApplicationType.Android, gl20.glGetString(GL20.GL_VERSION),
        gl20.glGetString(GL20.GL_VENDOR), gl20.glGetString(GL20.GL_RENDERER));
  }

  @Override
  public void setGL30(GL30 gl30) {
  }

  @Override
  public void setGL31(GL31 gl31) {
  }

  @Override
  public void setGL32(GL32 gl32) {
  }

  @Override
  public GraphicsType getType() {
    return GraphicsType.AndroidGL;
  }

  @Override
  public GLVersion getGLVersion() {
    return glVersion;
  }

  @Override
  public float getPpiX() {
    return metrics.xdpi;
  }

  @Override
  public float getPpiY() {
    return metrics.ydpi;
  }

  @Override
  public float getPpcX() {
    return metrics.xdpi / 2.54f;
  }

  @Override
  public float getPpcY() {
    return metrics.ydpi / 2.54f;
  }

  @Override
  public float getDensity() {
    return metrics.density;
  }

  @Override
  public boolean supportsDisplayModeChange() {
    return false;
  }

  @Override
  public Monitor getPrimaryMonitor() {
    return new Monitor(0, 0, "Primary Monitor") {
    };
  }

  @Override
  public Monitor getMonitor() {
    return getPrimaryMonitor();
  }

  @Override
  public Monitor[] getMonitors() {
    return new Monitor[] {getPrimaryMonitor()};
  }

  @Override
  public DisplayMode[] getDisplayModes() {
    return new DisplayMode[] {getDisplayMode()};
  }

  @Override
  public DisplayMode[] getDisplayModes(Monitor monitor) {
    return getDisplayModes();
  }

  @Override
  public DisplayMode getDisplayMode() {
    return new DisplayMode(metrics.widthPixels, metrics.heightPixels, 60, 32) {
    };
  }

  @Override
  public DisplayMode getDisplayMode(Monitor monitor) {
    return getDisplayMode();
  }

  @Override
  public boolean setFullscreenMode(DisplayMode displayMode) {
    return false;
  }

  @Override
  public boolean setWindowedMode(int width, int height) {
    return false;
  }

  @Override
  public void setTitle(String title) {
  }

  @Override
  public void setUndecorated(boolean undecorated) {
  }

  @Override
  public void setResizable(boolean resizable) {
  }

  @Override
  public void setVSync(boolean vsync) {
  }

  @Override
  public void setForegroundFPS(int fps) {
  }

  @Override
  public BufferFormat getBufferFormat() {
    return new BufferFormat(8, 8, 8, 8, 16, 0, 0, false);
  }

  @Override
  public boolean supportsExtension(String extension) {
    return false;
  }

  @Override
  public void setContinuousRendering(boolean isContinuous) {
  }

  @Override
  public boolean isContinuousRendering() {
    return true;
  }

  @Override
  public void requestRendering() {
  }

  @Override
  public boolean isFullscreen() {
    return true;
  }

  @Override
  public Cursor newCursor(Pixmap pixmap, int xHotspot, int yHotspot) {
    return null;
  }

  @Override
  public void setCursor(Cursor cursor) {
  }

  @Override
  public void setSystemCursor(Cursor.SystemCursor systemCursor) {
  }
}
