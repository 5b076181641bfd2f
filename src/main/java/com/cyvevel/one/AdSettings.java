/*
 * Keeps the house-ad click counters in Android shared preferences. load copies the three stored
 * values into the HouseAds statics and keeps the preferences handle; save writes them back and
 * does nothing until load has run.
 */
package com.cyvevel.one;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

class AdSettings {
  private static SharedPreferences prefs;

  static void load(Activity context) {
    prefs = context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    HouseAds.clicksVariant0 = prefs.getInt("adTypeOneClicks", 0);
    HouseAds.clicksVariant1 = prefs.getInt("adTypeTwoClicks", 0);
    // With no stored click, the last variant defaults to -1.
    HouseAds.lastVariant = prefs.getInt("lastClickedAdType", -1);
  }

  static void save() {
    if (prefs == null) {
      return;
    }
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("adTypeOneClicks", HouseAds.clicksVariant0);
    editor.putInt("adTypeTwoClicks", HouseAds.clicksVariant1);
    editor.putInt("lastClickedAdType", HouseAds.lastVariant);
    editor.apply();
  }
}
