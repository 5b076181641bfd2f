package reviewcore;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import app.review.ReviewManager;
import app.review.ReviewPrompt;

import java.util.Locale;
import java.util.Set;

/**
 * Stand-in for the User Messaging Platform's ConsentInformation, behind the ReviewManager API.
 * An update (launchReviewFlow) decides from the device's region whether consent is required: it
 * is in the EEA, the UK and Switzerland. The requirement and the user's answer to the form are
 * kept in SharedPreferences {@link #PREFS}, so they hold across sessions as with the SDK. The
 * manager is ready (ads may be requested) once consent is not required or the user has answered
 * the form, either way.
 */
public final class ConsentInformation implements ReviewManager {
  /** The SharedPreferences file of the consent state. */
  public static final String PREFS = "reviewcore.consent";
  /** Key of the requirement found by the last update, a ReviewFlowRequirement name. */
  public static final String KEY_REQUIREMENT = "requirement";
  /** Key of the user's answer to the form: true accepted, false declined; absent if none. */
  public static final String KEY_ACCEPTED = "accepted";

  /** Country codes of the EEA, the UK and Switzerland. */
  private static final Set<String> CONSENT_REGIONS = Set.of(
      "AT", "BE", "BG", "HR", "CY", "CZ", "DK", "EE", "FI", "FR", "DE", "GR", "HU", "IE", "IT",
      "LV", "LT", "LU", "MT", "NL", "PL", "PT", "RO", "SK", "SI", "ES", "SE",
      "IS", "LI", "NO", "GB", "CH");

  private final SharedPreferences prefs;

  ConsentInformation(Context appContext) {
    prefs = appContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  @Override
  public boolean isReady() {
    return prefs.contains(KEY_ACCEPTED) || getRequirement() == ReviewFlowRequirement.NOT_REQUIRED;
  }

  /** The requirement found by the last update; UNKNOWN before the first. */
  @Override
  public ReviewFlowRequirement getRequirement() {
    return ReviewFlowRequirement.valueOf(
        prefs.getString(KEY_REQUIREMENT, ReviewFlowRequirement.UNKNOWN.name()));
  }

  /**
   * Updates the consent information from the device's region (Locale.getDefault()) and then,
   * on the main looper, calls completeCallback. The region is known on the device, so the update
   * does not fail. The prompt holds no setting that changes the outcome here.
   */
  @Override
  public void launchReviewFlow(Activity activity, ReviewPrompt prompt,
      CompleteCallback completeCallback, ErrorCallback errorCallback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      boolean required = CONSENT_REGIONS.contains(Locale.getDefault().getCountry());
      prefs.edit()
          .putString(KEY_REQUIREMENT, (required ? ReviewFlowRequirement.REQUIRED
              : ReviewFlowRequirement.NOT_REQUIRED).name())
          .apply();
      completeCallback.onComplete();
    });
  }

  /** Keeps the user's answer to the form. */
  void recordAnswer(boolean accepted) {
    prefs.edit().putBoolean(KEY_ACCEPTED, accepted).apply();
  }
}
