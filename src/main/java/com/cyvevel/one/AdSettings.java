package com.cyvevel.one;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

class AdSettings {
  private static SharedPreferences prefs;

  static void load(Activity context) {
    // load must run first; save does nothing until prefs is set here.
    prefs = context.getSharedPreferences("ad_settings", Context.MODE_PRIVATE);
    AdClickStats.clicksVariant0 = prefs.getInt("adTypeOneClicks", 0);
    AdClickStats.clicksVariant1 = prefs.getInt("adTypeTwoClicks", 0);
    // -1 is read when no variant was stored.
    AdClickStats.lastVariant = prefs.getInt("lastClickedAdType", -1);
  }

  static void save() {
    if (prefs == null) {
      return;
    }
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt("adTypeOneClicks", AdClickStats.clicksVariant0);
    editor.putInt("adTypeTwoClicks", AdClickStats.clicksVariant1);
    editor.putInt("lastClickedAdType", AdClickStats.lastVariant);
    editor.apply();
  }
}
