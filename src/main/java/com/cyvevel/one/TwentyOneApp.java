/*
 * Installs MultiDex in attachBaseContext so that classes in secondary dex files can load before
 * onCreate runs.
 */
package com.cyvevel.one;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

public class TwentyOneApp extends Application {
  @Override
  protected void attachBaseContext(Context base) {
    super.attachBaseContext(base);
    MultiDex.install(this);
  }

  @Override
  public void onCreate() {
    super.onCreate();
  }
}
