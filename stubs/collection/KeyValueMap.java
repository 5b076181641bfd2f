package collection;

import com.badlogic.gdx.utils.ObjectMap;

/** Stand-in for the engine's ObjectMap under another name: the real libGDX map. */
public class KeyValueMap<K, V> extends ObjectMap<K, V> {
  public KeyValueMap() {
  }
}
