package A0;

import android.content.SharedPreferences;

import platform.Prefs;

/**
 * Stand-in for the engine's Android Preferences (minified as A0.p_2), kept in Android
 * SharedPreferences. Puts collect in an editor and reach the store on flush, which commits them.
 */
public class p_2 implements Prefs {
  private final SharedPreferences prefs;
  private SharedPreferences.Editor editor;

  public p_2(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  private SharedPreferences.Editor edit() {
    if (editor == null) {
      editor = prefs.edit();
    }
    return editor;
  }

  public p_2 putBoolean(String key, boolean value) {
    edit().putBoolean(key, value);
    return this;
  }

  public p_2 putFloat(String key, float value) {
    edit().putFloat(key, value);
    return this;
  }

  public p_2 putString(String key, String value) {
    edit().putString(key, value);
    return this;
  }

  @Override
  public p_2 putLong(String key, long value) {
    edit().putLong(key, value);
    return this;
  }

  @Override
  public p_2 putInt(String key, int value) {
    edit().putInt(key, value);
    return this;
  }

  public boolean getBoolean(String key, boolean defValue) {
    return prefs.getBoolean(key, defValue);
  }

  public float getFloat(String key, float defValue) {
    return prefs.getFloat(key, defValue);
  }

  @Override
  public long getLong(String key, long defValue) {
    return prefs.getLong(key, defValue);
  }

  @Override
  public int getInt(String key) {
    return prefs.getInt(key, 0);
  }

  @Override
  public int getInt(String key, int defValue) {
    return prefs.getInt(key, defValue);
  }

  @Override
  public void flush() {
    if (editor != null) {
      editor.commit();
      editor = null;
    }
  }

  /** getInteger(key, defValue). */
  public int a(String key, int defValue) {
    return getInt(key, defValue);
  }

  /** getBoolean(key). */
  public boolean b(String key) {
    return getBoolean(key, false);
  }

  /** putInteger(key, value). */
  public p_2 c(String key, int value) {
    return putInt(key, value);
  }

  /** getFloat(key). */
  public float d(String key) {
    return getFloat(key, 0);
  }

  /** getString(key). */
  public String e(String key) {
    return prefs.getString(key, "");
  }

  /** getInteger(key). */
  public int f(String key) {
    return getInt(key);
  }
}
