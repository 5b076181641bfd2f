package C0;

import android.util.Log;

import com.badlogic.gdx.ApplicationLogger;

/** Stand-in for the engine's Android logger: libGDX's log, error and debug through android.util.Log. */
public class AndroidLogger implements ApplicationLogger {
  @Override
  public void log(String tag, String message) {
    Log.i(tag, message);
  }

  @Override
  public void log(String tag, String message, Throwable exception) {
    Log.i(tag, message, exception);
  }

  @Override
  public void error(String tag, String message) {
    Log.e(tag, message);
  }

  @Override
  public void error(String tag, String message, Throwable exception) {
    Log.e(tag, message, exception);
  }

  @Override
  public void debug(String tag, String message) {
    Log.d(tag, message);
  }

  @Override
  public void debug(String tag, String message, Throwable exception) {
    Log.d(tag, message, exception);
  }
}
