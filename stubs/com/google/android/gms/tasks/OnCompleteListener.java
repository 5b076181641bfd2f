package com.google.android.gms.tasks;

/** Stand-in for Play services' OnCompleteListener: told when a Task completes. */
public interface OnCompleteListener<T> {
  void onComplete(Task<T> task);
}
