/*
 * Tracks play sessions in static counters. startSession and endSession update counts, durations in
 * seconds, and pauses between sessions. loadStats and saveStats move the totals to and from libGDX
 * preferences named game_stats. loadStats should run before the first session, because its
 * defaults of -1 for lastSessionEndTs and 999999 for shortestSessionLength steer the session code.
 * Averages are recomputed from totals and are not stored, and nothing persists until saveStats
 * runs.
 */
package app.ads;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class SessionStats {
    /**
     * Durations in seconds; endSession derives avgSessionLength from totalSessionsLength divided
     * by numberOfSessions.
     */
    public static int longestSessionLength, shortestSessionLength, avgSessionLength;
    public static long totalSessionsLength;
    /**
     * Wall-clock milliseconds of the last endSession; a value of -1 or 0 tells startSession there
     * is no earlier end to measure a pause from.
     */
    public static long lastSessionEndTs;
    /**
     * Seconds, recomputed by each startSession that has an earlier end time; saveStats does not
     * store it.
     */
    public static long avgPauseBetweenSessions;
    public static long totalPauseBetweenSessions;
    public static int numberOfSessions;
    public static int appStarts = 0;
    public static int gamesPlayed = 0;
    /**
     * Keeps a second start from being counted while a session is already open.
     */
    private static boolean sessionActive;
    /**
     * Stays -1 until the first startSession, and endSession treats a negative value as no session
     * started.
     */
    private static long sessionStartTs = -1;

    public static long firstAppStartTs;
    public static boolean isFirstLaunch;
    public static long lastReviewPopupTs;


    public static void startSession() {
        // A repeated start without an end is ignored, so numberOfSessions is not counted twice.
        if (sessionActive)
            return;
        log("start SESSION");
        sessionActive = true;
        sessionStartTs = System.currentTimeMillis();
        SessionStats.numberOfSessions++;

        if (SessionStats.lastSessionEndTs > 0) {
            long currTs = sessionStartTs;
            // Integer division truncates, so a gap of 90500 ms counts as 90 seconds.
            long pauseSinceLastSessionSeconds = (currTs - SessionStats.lastSessionEndTs) / 1000;
            // Example: on the third session, after pauses of 200 and then 400 seconds, the total
            // is 600 and the average below is 600 / 2 = 300, since three sessions have only two
            // gaps.
            SessionStats.totalPauseBetweenSessions += pauseSinceLastSessionSeconds;
            // averaged over the sessions counted before this one
            SessionStats.avgPauseBetweenSessions = SessionStats.totalPauseBetweenSessions / (SessionStats.numberOfSessions - 1);
            // The gap is recomputed only for logging; minutes, hours and days are each whole-unit
            // truncations of the same seconds, not a breakdown.
            long seconds = (currTs - SessionStats.lastSessionEndTs) / 1000;
            long minutes = seconds / 60;
            long hours = seconds / 3600;
            long days = seconds / 86400;
            log("SECONDS SINCE LAST SESSION: " + pauseSinceLastSessionSeconds + " seconds | " + minutes + " minutes | " + hours + " hours | " + days + " days");
            // Reuses the same locals to log the running total and then the average.
            seconds = totalPauseBetweenSessions;
            minutes = seconds / 60;
            hours = seconds / 3600;
            days = seconds / 86400;
            log("total Pause between Sessions: " + seconds + " seconds | " + minutes + " minutes | " + hours + " hours | " + days + " days");
            seconds = avgPauseBetweenSessions;
            minutes = seconds / 60;
            hours = seconds / 3600;
            days = seconds / 86400;
            log("avg Pause between Sessions: " + seconds + " seconds | " + minutes + " minutes | " + hours + " hours | " + days + " days");
        }
    }

    public static void endSession() {
        // A negative start time means startSession never ran, so nothing is measured, but the flag
        // is still cleared.
        if (sessionStartTs < 0) {
            log("ERROR start TS not set (SESSION)");
            sessionActive = false;
            return;
        }
        sessionActive = false;
        SessionStats.lastSessionEndTs = System.currentTimeMillis();
        // Converts milliseconds to whole seconds, narrowed to int.
        int sessionLength = (int) ((SessionStats.lastSessionEndTs - sessionStartTs) / 1000);
        SessionStats.totalSessionsLength += sessionLength;
        // The 999999 default from loadStats lets the first measured session replace this value
        // unless it lasts longer than 999999 seconds.
        if (sessionLength < SessionStats.shortestSessionLength) {
            SessionStats.shortestSessionLength = sessionLength;
        }
        if (sessionLength > SessionStats.longestSessionLength) {
            SessionStats.longestSessionLength = sessionLength;
        }
        // Example: 900 seconds over 3 sessions gives 300; startSession incremented
        // numberOfSessions, so it is at least 1 when a start came first.
        SessionStats.avgSessionLength = (int) (SessionStats.totalSessionsLength / SessionStats.numberOfSessions);
        log("END SESSION");
        log("TOTAL sessions length: " + SessionStats.totalSessionsLength + " seconds => " + SessionStats.totalSessionsLength / 60 + " minutes");
        log("SHORTEST session: " + SessionStats.shortestSessionLength + " seconds => " + SessionStats.shortestSessionLength / 60 + " minutes");
        log("LONGEST session: " + SessionStats.longestSessionLength + " seconds => " + SessionStats.longestSessionLength / 60 + " minutes");
        log("AVG session length: " + SessionStats.avgSessionLength + " seconds => " + SessionStats.avgSessionLength / 60 + " minutes");
        log("number of sessions: " + SessionStats.numberOfSessions);
    }


    public static void loadStats() {
        Preferences prefs = Gdx.app.getPreferences("game_stats");
        lastReviewPopupTs = prefs.getLong("LAST_REVIEW_POPUP_TS", 0);
        firstAppStartTs = prefs.getLong("FIRST_APP_START_TS", 0);
        // A stored 0 or a missing key means no earlier launch was saved, so the current time
        // becomes the first start and isFirstLaunch is set; only saveStats writes it back.
        if (firstAppStartTs == 0){
            firstAppStartTs = System.currentTimeMillis();
            isFirstLaunch = true;
        }
        // Unlike the other keys, this read passes no default, so libGDX returns 0 for a missing
        // integer.
        SessionStats.appStarts = prefs.getInteger("app_starts");
        SessionStats.longestSessionLength = prefs.getInteger("longestSessionLengthInSeconds", 0);
        // 999999 acts as a ceiling, so any real session length compares as shorter.
        SessionStats.shortestSessionLength = prefs.getInteger("shortestSessionLengthInSeconds", 999999);
        SessionStats.numberOfSessions = prefs.getInteger("numberOfSessions", 0);
        SessionStats.totalSessionsLength = prefs.getLong("totalSessionsLengthInSeconds", 0);
        // -1 keeps startSession from computing a pause when no session end was ever saved.
        SessionStats.lastSessionEndTs = prefs.getLong("lastSessionEndTS", -1);
        SessionStats.totalPauseBetweenSessions = prefs.getLong("totalPauseBetweenSessionsInSeconds", 0);
        SessionStats.gamesPlayed = prefs.getInteger("gamesPlayed", 0);
    }

    public static void saveStats() {
        // Each key must match the one read in loadStats, or the saved value loads as its default.
        Preferences prefs = Gdx.app.getPreferences("game_stats");
        prefs.putLong("LAST_REVIEW_POPUP_TS", lastReviewPopupTs);
        prefs.putLong("FIRST_APP_START_TS", firstAppStartTs);
        prefs.putInteger("app_starts", appStarts);
        prefs.putInteger("longestSessionLengthInSeconds", SessionStats.longestSessionLength);
        prefs.putInteger("shortestSessionLengthInSeconds", SessionStats.shortestSessionLength);
        prefs.putInteger("numberOfSessions", SessionStats.numberOfSessions);
        prefs.putLong("totalSessionsLengthInSeconds", SessionStats.totalSessionsLength);
        prefs.putLong("lastSessionEndTS", SessionStats.lastSessionEndTs);
        prefs.putLong("totalPauseBetweenSessionsInSeconds", SessionStats.totalPauseBetweenSessions);
        prefs.putInteger("gamesPlayed", SessionStats.gamesPlayed);
        // flush writes the puts above to storage; without it they stay in memory only.
        prefs.flush();
    }

    /**
     * The body is empty, so every log call above has no effect beyond building its string.
     */
    private static void log(String s) {
    }
}
