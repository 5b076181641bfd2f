package I2;

/**
 * Stand-in for the Play In-App Review ReviewInfo: the permission to launch one review flow, got
 * from a request. With no store it carries nothing; no caller reads it.
 */
public final class ReviewInfo {
  ReviewInfo() {
  }
}
