package reviewcore;

import android.os.Looper;

/**
 * Stand-in for the User Messaging Platform's check before a form load: forms are loaded and shown
 * on the main thread, so a load from any other thread is refused before it starts.
 */
public final class LoadHooks {
  private LoadHooks() {
  }

  public static void beforeLoad() {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("The form must be loaded on the main thread");
    }
  }
}
