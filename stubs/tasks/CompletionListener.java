package tasks;

/** Stand-in for the Play services OnCompleteListener: told when a PendingTask completes. */
public interface CompletionListener<T> {
  void onComplete(PendingTask<T> task);
}
