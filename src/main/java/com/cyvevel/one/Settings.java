/*
 * Keeps user settings and privacy-policy flags as public statics, backed by the libGDX preferences
 * file game_settings. Each method fetches the preferences on first use, so save and setNoAds work
 * even before load.
 */
package com.cyvevel.one;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class Settings {
  private static Preferences prefs;
  public static boolean noAds = false;
  public static boolean policyShown;
  public static boolean policyAccepted;
  public static boolean policyReviewed;
  public static int policyShownCounter = 0;
  public static float highestHighscore;
  public static boolean soundOn = true;

  static void load() {
    if (prefs == null) {
      prefs = Gdx.app.getPreferences("game_settings");
    }
    soundOn = prefs.getBoolean("sound_on", true);
    // Only setNoAds writes noAds, and it flushes at once; save leaves the stored value untouched.
    noAds = prefs.getBoolean("no_ads", false);
    // The high score is stored as a float and defaults to 0.
    highestHighscore = prefs.getFloat("highestHighscore", 0.0f);
    policyShown = prefs.getBoolean("policyShown", false);
    policyAccepted = prefs.getBoolean("policyAccepted", false);
    policyReviewed = prefs.getBoolean("policyReviewed", false);
    policyShownCounter = prefs.getInteger("policyShownCounter", 0);
  }

  public static void save() {
    if (prefs == null) {
      prefs = Gdx.app.getPreferences("game_settings");
    }
    prefs.putBoolean("sound_on", soundOn);
    prefs.putFloat("highestHighscore", highestHighscore);
    prefs.putBoolean("policyShown", policyShown);
    prefs.putBoolean("policyAccepted", policyAccepted);
    prefs.putBoolean("policyReviewed", policyReviewed);
    prefs.putInteger("policyShownCounter", policyShownCounter);
    // Nothing reaches storage until flush runs.
    prefs.flush();
  }

  static void setNoAds(boolean value) {
    if (prefs == null) {
      prefs = Gdx.app.getPreferences("game_settings");
    }
    noAds = value;
    prefs.putBoolean("no_ads", value);
    prefs.flush();
  }
}
