package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Play Core's Task, as the In-App Review flows return it: addOnCompleteListener adds a
 * completion listener, isSuccessful() is whether it succeeded, getResult() its result. The outcome
 * is known when the task is made; each listener is called later on the main looper with the task,
 * as with the real Task.
 */
public final class Task<T> {
  private final boolean successful;
  private final T result;

  public Task(boolean successful, T result) {
    this.successful = successful;
    this.result = result;
  }

  public void addOnCompleteListener(OnCompleteListener<T> listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
  }

  public boolean isSuccessful() {
    return successful;
  }

  public T getResult() {
    return result;
  }
}
