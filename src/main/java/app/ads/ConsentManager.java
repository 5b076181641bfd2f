/*
 * Starts an update through the review manager. Once the manager reports ready, it initializes the
 * Google Mobile Ads SDK on a background thread and then loads a banner on the UI thread.
 * requestConsent must run before isConsentRequired, because it sets the consentInformation field
 * that method reads. An atomic flag makes the SDK start run at most once per instance, even though
 * both the callback and the immediate check can request it.
 */
package app.ads;

import app.review.ReviewFactory;
import app.review.ReviewManager;
import app.review.ReviewPrompt;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.MobileAds;
import com.cyvevel.one.AdController;
import game.screens.GameConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public class ConsentManager {
    public static boolean consentRequired;
    ReviewManager consentInformation;
    private final String logTag = "MY_CONSENT";
    /**
     * The first initializeMobileAdsSdk call sets this, and later calls see true and return early.
     */
    private final AtomicBoolean initStarted = new AtomicBoolean(false);

    public ConsentManager() {
    }

    /**
     * Requests a consent information update and shows the consent form if required.
     */
    public void requestConsent(final Activity activity, final AdController controller) {
        // The prompt is built with enabled set to false and is passed to the flow below.
        ReviewPrompt reviewPrompt = new ReviewPrompt.PromptBuilder().setEnabled(false).build();
        consentInformation = ReviewFactory.getReviewManager(activity);
        // The empty second lambda ignores a failed flow, so that path neither starts the SDK nor
        // changes consentRequired.
        consentInformation.launchReviewFlow(activity, reviewPrompt, () -> {
            ReviewFactory.requestReview(activity, e -> {
                final boolean userHasChallengeWithConsent = consentInformation.isReady();
                if (userHasChallengeWithConsent) {
                    initializeMobileAdsSdk(activity, controller);
                }
                // Runs on each completion whether or not isReady passed, so both static flags are
                // updated even when the SDK is not started here.
                consentRequired = isConsentRequired();
                GameConfig.consentRequired = consentRequired;
            });
        }, e -> {
        });

        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.isReady()) {
            // Both this immediate check and the callback's check can succeed, and initStarted
            // turns the second call into a no-op.
            initializeMobileAdsSdk(activity, controller);
        }
    }

    /**
     * Launches the flow with an empty callback, so nothing in this class changes afterward.
     */
    public static void updateConsentStatus(Activity activity) {
        ReviewFactory.launchReviewFlow(activity, e -> {
        });
    }

    public boolean isConsentRequired() {
        // Reads the field set by requestConsent; before that call, consentInformation is still
        // null.
        return consentInformation.getRequirement() == ReviewManager.ReviewFlowRequirement.REQUIRED;
    }



    private void initializeMobileAdsSdk(Activity activity, final AdController controller) {
        // getAndSet reads and sets in one atomic step, so two threads racing here cannot both get
        // past it.
        if (initStarted.getAndSet(true)) {
            return;
        }
        // Initialize the Google Mobile Ads SDK on a background thread.
        new Thread(
                () -> {

                    if (activity != null){
                        try {
                            MobileAds.initialize(
                                    activity,
                                    initializationStatus -> {
                                        // The completion listener can fire after the activity is
                                        // gone, so the banner load is only posted to an activity
                                        // that is neither finishing nor destroyed.
                                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                                            activity.runOnUiThread(controller::loadBannerAd);
                                        }
                                    });

                        } catch (Exception e) {
                            // SDK initialization failed.
                            Log.d(logTag,"initializeMobileAdsSdk: Exception");
                        }
                    }
                }).start();
    }
}
