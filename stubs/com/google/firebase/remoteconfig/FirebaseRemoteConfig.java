package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseContext;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Stand-in for Firebase Remote Config's FirebaseRemoteConfig. Values come from the defaults set
 * with setDefaultsAsync(resId). There is no server: a fetch fails, as it does offline, and the
 * defaults stay the active values. Needs FirebaseAnalytics.getInstance(context) first, which
 * records the application context the defaults resource is read with.
 */
public final class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;

  private final Map<String, String> defaults = new HashMap<>();

  private FirebaseRemoteConfig() {
  }

  /** The instance. */
  public static synchronized FirebaseRemoteConfig getInstance() {
    if (instance == null) {
      instance = new FirebaseRemoteConfig();
    }
    return instance;
  }

  /**
   * Replaces the defaults with those of an XML resource in the defaults format:
   * {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>}.
   */
  public void setDefaultsAsync(int resId) {
    defaults.clear();
    XmlResourceParser parser = FirebaseContext.get().getResources().getXml(resId);
    try {
      String key = null;
      String value = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT;
          event = parser.next()) {
        if (event == XmlPullParser.START_TAG && "key".equals(parser.getName())) {
          key = parser.nextText();
        } else if (event == XmlPullParser.START_TAG && "value".equals(parser.getName())) {
          value = parser.nextText();
        } else if (event == XmlPullParser.END_TAG && "entry".equals(parser.getName())) {
          defaults.put(key, value);
        }
      }
    } catch (XmlPullParserException | IOException e) {
      throw new IllegalArgumentException("Unreadable remote config defaults " + resId, e);
    } finally {
      parser.close();
    }
  }

  /** Activates the last fetched values. No fetch ever brings any, so the defaults stay active. */
  public void activate() {
  }

  /** The value of a key as a long; 0 for a key without a value. */
  public long getLong(String key) {
    String value = defaults.get(key);
    return value == null ? 0L : Long.parseLong(value.trim());
  }

  /** The value of a key as a boolean; false for a key without a value. */
  public boolean getBoolean(String key) {
    String value = defaults.get(key);
    return value != null && Boolean.parseBoolean(value.trim());
  }

  /**
   * Sets the config settings. Their minimum fetch interval only spaces out fetches from the
   * server, and there is none, so nothing here depends on it.
   */
  public void setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
  }

  /**
   * Fetches and activates. With no server to reach the fetch fails, and the task says so
   * (isSuccessful() false) on the main looper; the defaults stay active.
   */
  public Task<Boolean> fetchAndActivate() {
    return new Task<>(false, null);
  }
}
