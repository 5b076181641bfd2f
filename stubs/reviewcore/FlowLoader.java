package reviewcore;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.review.ReviewFactory;
import app.review.ReviewFlow;

/**
 * Stand-in for the User Messaging Platform's form loading (loadConsentForm and
 * showPrivacyOptionsForm). The form is built on the device, so loading never fails; both calls
 * complete later on the main looper, as with the SDK.
 */
public final class FlowLoader {
  private final ConsentInformation consentInformation;

  FlowLoader(ConsentInformation consentInformation) {
    this.consentInformation = consentInformation;
  }

  /** Loads the form and hands it to onLoaded; onError is never called. */
  public void load(ReviewFactory.ReviewRequestCallback onLoaded,
      ReviewFactory.ReviewErrorListener onError) {
    new Handler(Looper.getMainLooper())
        .post(() -> onLoaded.onRequestDone(new ConsentForm(consentInformation)));
  }

  /** Loads the form and shows it, whether or not consent is required (the privacy options). */
  public void show(Activity activity, ReviewFlow.FinishListener listener) {
    new Handler(Looper.getMainLooper())
        .post(() -> new ConsentForm(consentInformation).show(activity, listener));
  }
}
