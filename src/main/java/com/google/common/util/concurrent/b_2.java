/*
 * a attaches a callback that runs on the given executor once the future finishes. b reads the
 * value of a future that must already be done, without being interrupted. The a_2 runnable joins
 * them, turning each finished future into one onSuccess or onFailure call.
 */
package com.google.common.util.concurrent;

import com.google.common.base.MoreObjects;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess;
import com.google.common.util.concurrent.internal.InternalFutures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class b_2 extends c_2 {
  public static <V> void a(
      final ListenableFuture<V> future, final FutureCallback<? super V> callback, Executor executor) {
    // A null callback fails here, at registration, rather than later on the executor.
    Preconditions.checkNotNull(callback);
    future.addListener(new a_2<V>(future, callback), executor);
  }

  public static <V> V b(Future<V> future) throws ExecutionException {
    // Throws IllegalStateException if the future has not finished, so the uninterruptible get
    // never blocks.
    Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);
    return Uninterruptibles.getUninterruptibly(future);
  }

  private static final class a_2<V> implements Runnable {
    final Future<V> p;
    final FutureCallback<? super V> q;

    a_2(Future<V> future, FutureCallback<? super V> callback) {
      this.p = future;
      this.q = callback;
    }

    public void run() {
      // Fast path: a failure read straight from the future is passed on without calling get.
      if (p instanceof InternalFutureFailureAccess) {
        Throwable failure =
            InternalFutures.tryInternalFastPathGetFailure((InternalFutureFailureAccess) p);
        if (failure != null) {
          q.onFailure(failure);
          return;
        }
      }
      V result;
      try {
        result = b(p);
      } catch (ExecutionException e) {
        q.onFailure(e.getCause());
        return;
      } catch (RuntimeException | Error e) {
        q.onFailure(e);
        return;
      }
      q.onSuccess(result);
    }

    public String toString() {
      return MoreObjects.toStringHelper(this).addValue(q).toString();
    }
  }
}
