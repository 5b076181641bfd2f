package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play services' Task: the outcome of an asynchronous call. Its outcome is known
 * when it is made; listeners hear of it later on the main looper, as with the real Task.
 */
public final class Task<T> {

  private final boolean successful;
  private final T result;

  /** A task with its outcome: successful with a result, or failed (result null). */
  public Task(boolean successful, T result) {
    this.successful = successful;
    this.result = result;
  }

  /**
   * Calls the listener on the main looper with this task. The listener is scoped to the activity:
   * it is not called once the activity is destroyed.
   */
  public void addOnCompleteListener(Activity activity, OnCompleteListener<T> listener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (!activity.isDestroyed()) {
        listener.onComplete(this);
      }
    });
  }

  public boolean isSuccessful() {
    return successful;
  }

  /** The result of a successful task. */
  public T getResult() {
    return result;
  }
}
