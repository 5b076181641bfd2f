package reviewcore;

import android.app.Activity;

import app.review.ReviewFactory;
import app.review.ReviewFlow;
import app.review.ReviewManager;

/**
 * Stand-in for the User Messaging Platform's form-loaded step of loadAndShowConsentFormIfRequired:
 * given the loaded form, it shows it when consent is required and not yet answered, and calls the
 * listener once the form is closed; otherwise it calls the listener at once.
 */
public final class FlowLoadedHandler implements ReviewFactory.ReviewRequestCallback {
  private final Activity activity;
  private final ReviewFlow.FinishListener listener;

  public FlowLoadedHandler(Activity activity, ReviewFlow.FinishListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  @Override
  public void onRequestDone(ReviewFlow form) {
    ReviewManager consentInformation = ReviewComponent.get(activity).getReviewManager();
    if (consentInformation.getRequirement() == ReviewManager.ReviewFlowRequirement.REQUIRED
        && !consentInformation.isReady()) {
      form.show(activity, listener);
    } else {
      listener.onFinished(null);
    }
  }
}
