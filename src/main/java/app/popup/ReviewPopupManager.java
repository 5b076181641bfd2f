package app.popup;

import android.app.Activity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class ReviewPopupManager {

    private final Activity activity;
    private final FirebaseRemoteConfig remoteConfig;

    public long fetchIntervalSeconds;
    public boolean reviewPopupEnabled;
    public boolean showAtAppStart;

    // CONDITIONS ------------------------------------------------------------------------------------------------------------------------------------------------------
    // the minimum app active time in seconds to show the popup first time
    private long minActiveTime;

    // min app starts to show the popup first time
    private long minAppStarts;

    /**
     * The defaults of 8 and true apply only until loadConfigValues overwrites them.
     */
    private long minGamesPlayed = 8L;

    private long defaultDelay = 5L;

    private boolean allConditionsRequired = true;

    // default value: 1 hour (between eternal popups) -> will be updated from Remote Config
    private long eternalPopupDelta = 3600;


    public ReviewPopupManager(Activity activity) {
        this.activity = activity;

        remoteConfig = FirebaseRemoteConfig.getInstance();

        remoteConfig.setDefaultsAsync(PopupResourceIds.resId);
        remoteConfig.activate();
        fetchIntervalSeconds = remoteConfig.getLong("minimum_fetch_interval_in_seconds");


        // log has an empty body, but this string is still built on every call.
        log("PRE-FETCH (activate):: Remote Config Fetch Interval: Remote Config FETCH interval: "
                        + fetchIntervalSeconds + " seconds => " + fetchIntervalSeconds / 60L + " minutes => "
                        + (fetchIntervalSeconds / 3600L) + " hours");


        // The interval just read is passed back in through the config settings, in seconds.
        remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(fetchIntervalSeconds).build());
    }

    // logging is disabled
    private void log(String text) {
    }


    /**
     * tag only prefixes the log lines. It does not change which values are read.
     */
    private void loadConfigValues(String tag) {

        fetchIntervalSeconds = remoteConfig.getLong("minimum_fetch_interval_in_seconds");

        reviewPopupEnabled = remoteConfig.getBoolean("review_popup_enabled");
        showAtAppStart = remoteConfig.getBoolean("show_review_popup_at_app_start");

        allConditionsRequired = remoteConfig.getBoolean("first_popup_all_conditions_must_be_met");


        // any value: in seconds!
        eternalPopupDelta = remoteConfig.getLong("eternal_popup_delta_time_in_seconds");
        // Before the first load, reviewPopupEnabled is false, so shouldShowReviewPopup returns
        // false.
        minActiveTime = remoteConfig.getLong("first_popup_min_active_time_in_seconds");
        minAppStarts = remoteConfig.getLong("first_popup_min_app_starts");
        minGamesPlayed = remoteConfig.getLong("first_popup_min_games_played");

        log("======================================================================================================");
        log(tag + "Remote Config FETCH interval: " + fetchIntervalSeconds + " seconds => " + fetchIntervalSeconds / 60 + " minutes => " + (fetchIntervalSeconds / 3600) + " hours");
        log(tag + "Review Popup ENABLED: " + reviewPopupEnabled);
        log(tag + "show review popup: " + (showAtAppStart ? "at APP START" : "INSTEAD of interstitial"));
        log(tag + "conditions for first popup:: " + (allConditionsRequired ? "ALL conditions must be met" : "ONE condition must be met") + " -> value: " + allConditionsRequired);

        log(tag + "eternal popup delta time: " + eternalPopupDelta + " seconds => " + eternalPopupDelta / 60 + " minutes => " + (eternalPopupDelta / 3600L) + " hours");

        log(tag + "First Popup Condition 1:: App Active Time: " + minActiveTime + " seconds => " + minActiveTime / 60 + " minutes => " + (minActiveTime / 3600L) + " hours");
        log(tag + "First Popup Condition 2:: App Starts: " + minAppStarts);
        log(tag + "First Popup Condition 3:: Games Played (Won + Lost): " + minGamesPlayed);



        log("======================================================================================================");
    }



    /**
     * Check if to show the review popup
     *
     * @param appStarts         user's appStarts so far
     * @param shownAtTimeStamp  last time this Review popup was shown
     * @param accumulatedTime   the total session length in seconds
     * @param gamesPlayed       games played so far
     */
    public boolean shouldShowReviewPopup(int appStarts, long shownAtTimeStamp, long accumulatedTime, int gamesPlayed) {
        // Zero app starts always returns false, even before the enabled flag is checked.
        if (appStarts == 0) {
            return false;
        } else if (!reviewPopupEnabled) {
// popup not enabled
            return false;
        } else {

            log("===== CHECK REVIEW POPUP CONDITIONS =====");
            log("app starts: " + appStarts + " (minimum: " + minAppStarts + ")");
            log("last review popup TS: " + shownAtTimeStamp);
            log("total Session length in seconds: " + accumulatedTime + " (minimum: " + minActiveTime + ")");
            log("games Played: " + gamesPlayed + " (minimum: " + minGamesPlayed + ")");


            // 0 means never shown. A negative timestamp matches neither branch and falls through
            // to false.
            if (shownAtTimeStamp == 0L) { // first time
                // CHECK FIRST POPUP CONDITION FULFILLMENT

                if (allConditionsRequired) { // ALL conditions must be met
                    // All thresholds are inclusive. For example, 3 app starts with a minimum of 3
                    // passes.
                    if (appStarts >= minAppStarts && accumulatedTime >= minActiveTime && gamesPlayed >= minGamesPlayed) {

                        return true;
                    } else {
                        return false;
                    }
                } else { // one condition is enough

                    // Any single threshold is enough, so a threshold of 0 makes this branch always
                    // true.
                    if (appStarts >= minAppStarts
                            || accumulatedTime >= minActiveTime
                            || gamesPlayed >= minGamesPlayed) {
                        return true;
                    } else {
                        return false;
                    }
                }

            } else if (shownAtTimeStamp > 0L) {

                // later popups: the time since the last popup must reach eternalPopupDelta

                long currentTS = System.currentTimeMillis(); // in milliseconds

                // shownAtTimeStamp must be in epoch milliseconds. For example, 7,200,000 ms
                // elapsed gives 7200 s, which passes a 3600 s delta. A timestamp in the future
                // gives a negative delta.
                long delta = (currentTS - shownAtTimeStamp) / 1000L; // in seconds!

                log("delta time: " + delta);

                // A delta setting of 0 or less returns true on every check.
                if (delta >= this.eternalPopupDelta) {
                    return true;
                }
                return false;
            }
        }
        return false; // for ALL other cases
    }

    public void fetchRemoteConfig() {

        // The completion listener is registered against the activity.
        remoteConfig.fetchAndActivate().addOnCompleteListener(this.activity, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                // A failed fetch leaves the previously loaded values in place.
                if (task.isSuccessful()) {
                    boolean updated = task.getResult();
                    log("Config params updated: " + updated);
                    loadConfigValues("FETCHED values:: ");

                }
            }
        });

        // Runs before the fetch completes. Cached values apply first, and fetched values overwrite
        // them when the listener fires.
        loadConfigValues("CACHED values:: ");
    }





}
