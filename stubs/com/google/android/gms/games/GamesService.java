/**
 * Stand-in for the Google Play Games services (sign-in, leaderboards, achievements) that
 * services.GameController uses. No network: sign-in succeeds at once, and what is sent is kept
 * here for the process, as the service would keep it for the player: the best score of each
 * leaderboard and each achievement's state. show(...) lists it in a dialog.
 */
package com.google.android.gms.games;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.LinkedHashMap;
import java.util.Map;

public final class GamesService {
  private static boolean signedIn;
  private static final Map<String, Long> bestScores = new LinkedHashMap<>();
  /** Achievement id to incremented steps; unlocked ones are also in unlocked. */
  private static final Map<String, Integer> steps = new LinkedHashMap<>();
  private static final Map<String, Boolean> unlocked = new LinkedHashMap<>();

  private GamesService() {
  }

  public static void signIn() {
    signedIn = true;
  }

  /** Keeps the score when it beats the one kept for this leaderboard. */
  public static void submitScore(String leaderboardId, long score) {
    Long best = bestScores.get(leaderboardId);
    if (best == null || score > best) {
      bestScores.put(leaderboardId, score);
    }
  }

  public static void unlock(String achievementId) {
    unlocked.put(achievementId, true);
  }

  public static void increment(String achievementId, int count) {
    Integer kept = steps.get(achievementId);
    steps.put(achievementId, (kept == null ? 0 : kept) + count);
  }

  /** Shows the leaderboard's kept score and every achievement sent so far. */
  public static void show(Activity activity, String leaderboardId) {
    StringBuilder text = new StringBuilder();
    Long best = bestScores.get(leaderboardId);
    text.append(best == null ? "No score yet" : "Best score: " + best);
    text.append("\n\nAchievements:");
    Map<String, String> states = new LinkedHashMap<>();
    for (Map.Entry<String, Integer> e : steps.entrySet()) {
      states.put(e.getKey(), e.getValue() + " steps");
    }
    for (String id : unlocked.keySet()) {
      states.put(id, "unlocked");
    }
    if (states.isEmpty()) {
      text.append("\nnone yet");
    }
    for (Map.Entry<String, String> e : states.entrySet()) {
      text.append("\n").append(e.getKey()).append(": ").append(e.getValue());
    }
    activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
      .setTitle("Leaderboard and achievements")
      .setMessage(text.toString())
      .setPositiveButton(android.R.string.ok, null)
      .show());
  }

  public static boolean isSignedIn() {
    return signedIn;
  }

  /** The best score kept for the leaderboard, or null when none was sent. */
  public static Long getBestScore(String leaderboardId) {
    return bestScores.get(leaderboardId);
  }

  public static boolean isUnlocked(String achievementId) {
    return unlocked.containsKey(achievementId);
  }

  /** Steps incremented so far, 0 when none. */
  public static int getSteps(String achievementId) {
    Integer kept = steps.get(achievementId);
    return kept == null ? 0 : kept;
  }
}
