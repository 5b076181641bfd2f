package platform;

/**
 * Stand-in for the engine's Preferences under another name: the libGDX Preferences members that
 * the game calls, with the int ones named getInt and putInt.
 */
public interface Prefs {
  long getLong(String key, long defValue);

  /** getInteger(key). */
  int getInt(String key);

  /** getInteger(key, defValue). */
  int getInt(String key, int defValue);

  Prefs putLong(String key, long value);

  /** putInteger(key, value). */
  Prefs putInt(String key, int value);

  void flush();
}
