package reviewcore;

import android.app.Activity;
import android.app.AlertDialog;

import app.review.ReviewFlow;

/**
 * Stand-in for the User Messaging Platform's ConsentForm, behind the ReviewFlow API: a plain
 * AlertDialog with Accept (positive button) and Decline (negative button). It cannot be cancelled;
 * the answer is kept by the consent information, then the listener is called with no error.
 */
final class ConsentForm implements ReviewFlow {
  private final ConsentInformation consentInformation;

  ConsentForm(ConsentInformation consentInformation) {
    this.consentInformation = consentInformation;
  }

  @Override
  public void show(Activity activity, FinishListener listener) {
    new AlertDialog.Builder(activity)
        .setTitle("Your privacy")
        .setMessage("May this app and its partners use data from this device to personalise ads?")
        .setPositiveButton("Accept", (dialog, which) -> answer(true, listener))
        .setNegativeButton("Decline", (dialog, which) -> answer(false, listener))
        .setCancelable(false)
        .show();
  }

  private void answer(boolean accepted, FinishListener listener) {
    consentInformation.recordAnswer(accepted);
    listener.onFinished(null);
  }
}
