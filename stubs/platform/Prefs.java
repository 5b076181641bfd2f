package platform;

import com.badlogic.gdx.Preferences;

/**
 * Stand-in for the engine's Preferences under another name: the libGDX Preferences (getLong,
 * putLong, flush ...) with int accessors named getInt and putInt.
 */
public interface Prefs extends Preferences {
  /** getInteger(key). */
  int getInt(String key);

  /** getInteger(key, defValue). */
  int getInt(String key, int defValue);

  /** putInteger(key, value). */
  Prefs putInt(String key, int value);
}
