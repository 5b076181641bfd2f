package com.google.firebase.remoteconfig;

import android.content.res.XmlResourceParser;

import com.google.firebase.FirebaseContext;

import config.FetchSettings;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import tasks.PendingTask;

/**
 * Stand-in for Firebase Remote Config (FirebaseRemoteConfig, minified as a_2). Values come from
 * the defaults set with s(resId). There is no server: a fetch fails, as it does offline, and the
 * defaults stay the active values. Needs FirebaseAnalytics.getInstance(context) first, which
 * records the application context the defaults resource is read with.
 */
public final class a_2 {
  private static a_2 instance;

  private final Map<String, String> defaults = new HashMap<>();

  private a_2() {
  }

  /** The instance. */
  public static synchronized a_2 k() {
    if (instance == null) {
      instance = new a_2();
    }
    return instance;
  }

  /**
   * Replaces the defaults with those of an XML resource in the defaults format:
   * {@code <defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>}.
   */
  public void s(int resId) {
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
  public void g() {
  }

  /** The value of a key as a long; 0 for a key without a value. */
  public long m(String key) {
    String value = defaults.get(key);
    return value == null ? 0L : Long.parseLong(value.trim());
  }

  /** The value of a key as a boolean; false for a key without a value. */
  public boolean j(String key) {
    String value = defaults.get(key);
    return value != null && Boolean.parseBoolean(value.trim());
  }

  /**
   * Sets the config settings. Their minimum fetch interval only spaces out fetches from the
   * server, and there is none, so nothing here depends on it.
   */
  public void q(FetchSettings settings) {
  }

  /**
   * Fetches and activates. With no server to reach the fetch fails, and the task says so
   * (isSuccessful() false) on the main looper; the defaults stay active.
   */
  public PendingTask<Boolean> i() {
    return new PendingTask<>(false, null);
  }
}
