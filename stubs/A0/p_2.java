package A0;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

import java.util.Map;

import platform.Prefs;

/**
 * Stand-in for the engine's Android Preferences (minified as A0.p_2), kept in Android
 * SharedPreferences. Puts collect in an editor and reach the store on flush, which commits them.
 */
public class p_2 implements Preferences, Prefs {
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

  @Override
  public p_2 putBoolean(String key, boolean val) {
    edit().putBoolean(key, val);
    return this;
  }

  @Override
  public p_2 putInteger(String key, int val) {
    edit().putInt(key, val);
    return this;
  }

  @Override
  public p_2 putLong(String key, long val) {
    edit().putLong(key, val);
    return this;
  }

  @Override
  public p_2 putFloat(String key, float val) {
    edit().putFloat(key, val);
    return this;
  }

  @Override
  public p_2 putString(String key, String val) {
    edit().putString(key, val);
    return this;
  }

  @Override
  public p_2 put(Map<String, ?> vals) {
    for (Map.Entry<String, ?> entry : vals.entrySet()) {
      Object value = entry.getValue();
      if (value instanceof Boolean) putBoolean(entry.getKey(), (Boolean) value);
      if (value instanceof Integer) putInteger(entry.getKey(), (Integer) value);
      if (value instanceof Long) putLong(entry.getKey(), (Long) value);
      if (value instanceof String) putString(entry.getKey(), (String) value);
      if (value instanceof Float) putFloat(entry.getKey(), (Float) value);
    }
    return this;
  }

  @Override
  public boolean getBoolean(String key) {
    return prefs.getBoolean(key, false);
  }

  @Override
  public int getInteger(String key) {
    return prefs.getInt(key, 0);
  }

  @Override
  public long getLong(String key) {
    return prefs.getLong(key, 0);
  }

  @Override
  public float getFloat(String key) {
    return prefs.getFloat(key, 0);
  }

  @Override
  public String getString(String key) {
    return prefs.getString(key, "");
  }

  @Override
  public boolean getBoolean(String key, boolean defValue) {
    return prefs.getBoolean(key, defValue);
  }

  @Override
  public int getInteger(String key, int defValue) {
    return prefs.getInt(key, defValue);
  }

  @Override
  public long getLong(String key, long defValue) {
    return prefs.getLong(key, defValue);
  }

  @Override
  public float getFloat(String key, float defValue) {
    return prefs.getFloat(key, defValue);
  }

  @Override
  public String getString(String key, String defValue) {
    return prefs.getString(key, defValue);
  }

  @Override
  public Map<String, ?> get() {
    return prefs.getAll();
  }

  @Override
  public boolean contains(String key) {
    return prefs.contains(key);
  }

  @Override
  public void clear() {
    edit().clear();
  }

  @Override
  public void remove(String key) {
    edit().remove(key);
  }

  @Override
  public void flush() {
    if (editor != null) {
      editor.commit();
      editor = null;
    }
  }

  @Override
  public int getInt(String key) {
    return getInteger(key);
  }

  @Override
  public int getInt(String key, int defValue) {
    return getInteger(key, defValue);
  }

  @Override
  public p_2 putInt(String key, int value) {
    return putInteger(key, value);
  }

  /** getInteger(key, defValue). */
  public int a(String key, int defValue) {
    return getInteger(key, defValue);
  }

  /** getBoolean(key). */
  public boolean b(String key) {
    return getBoolean(key);
  }

  /** putInteger(key, value). */
  public p_2 c(String key, int value) {
    return putInteger(key, value);
  }

  /** getFloat(key). */
  public float d(String key) {
    return getFloat(key);
  }

  /** getString(key). */
  public String e(String key) {
    return getString(key);
  }

  /** getInteger(key). */
  public int f(String key) {
    return getInteger(key);
  }
}
