package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

/**
 * Stand-in for Play In-App Review's ReviewManager: requestReviewFlow() requests a review flow,
 * launchReviewFlow(activity, info) launches it. There is no store to ask or show: the request
 * succeeds with a ReviewInfo and the launch completes, as the real launch does whether or not the
 * user was shown anything.
 */
public final class ReviewManager {
  ReviewManager() {
  }

  public Task<ReviewInfo> requestReviewFlow() {
    return new Task<>(true, new ReviewInfo());
  }

  public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
    return new Task<>(true, null);
  }
}
