package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

/**
 * Stand-in for the engine's Android Preferences (Interfaces makes it a Preferences), kept in
 * Android SharedPreferences. Puts collect in an editor and reach the store on flush, which commits
 * them. A value read without a default is false, 0 or "" when missing.
 */
public class AndroidPreferences {
  private final SharedPreferences prefs;
  private SharedPreferences.Editor editor;

  AndroidPreferences(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  private SharedPreferences.Editor edit() {
    if (editor == null) {
      editor = prefs.edit();
    }
    return editor;
  }

  public void putBoolean(String key, boolean value) {
    edit().putBoolean(key, value);
  }

  public void putInteger(String key, int value) {
    edit().putInt(key, value);
  }

  public void putLong(String key, long value) {
    edit().putLong(key, value);
  }

  public void putFloat(String key, float value) {
    edit().putFloat(key, value);
  }

  public void putString(String key, String value) {
    edit().putString(key, value);
  }

  public boolean getBoolean(String key) {
    return getBoolean(key, false);
  }

  public boolean getBoolean(String key, boolean defValue) {
    return prefs.getBoolean(key, defValue);
  }

  public int getInteger(String key) {
    return getInteger(key, 0);
  }

  public int getInteger(String key, int defValue) {
    return prefs.getInt(key, defValue);
  }

  public long getLong(String key, long defValue) {
    return prefs.getLong(key, defValue);
  }

  public float getFloat(String key) {
    return getFloat(key, 0);
  }

  public float getFloat(String key, float defValue) {
    return prefs.getFloat(key, defValue);
  }

  public String getString(String key) {
    return prefs.getString(key, "");
  }

  public void flush() {
    if (editor != null) {
      editor.commit();
      editor = null;
    }
  }
}
