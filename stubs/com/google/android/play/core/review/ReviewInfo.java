package com.google.android.play.core.review;

/**
 * Stand-in for Play In-App Review's ReviewInfo: the permission to launch one review flow, got
 * from a request. With no store it carries nothing; no caller reads it.
 */
public final class ReviewInfo {
  ReviewInfo() {
  }
}
