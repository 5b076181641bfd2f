package I2;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Play Core Task of the In-App Review flows: c(listener) adds a completion
 * listener, p() is whether it succeeded, m() its result. The outcome is known when the task is
 * made; each listener is called later on the main looper with the task, as with the real Task.
 */
public final class ReviewTask<T> {
  private final boolean successful;
  private final T result;

  ReviewTask(boolean successful, T result) {
    this.successful = successful;
    this.result = result;
  }

  public void c(CompleteListener<T> listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
  }

  public boolean p() {
    return successful;
  }

  public T m() {
    return result;
  }

  /** Stand-in for the Play Core OnCompleteListener. */
  public interface CompleteListener<T> {
    void onComplete(ReviewTask<T> task);
  }
}
