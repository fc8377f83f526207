/*
 * An immutable key-value pair that also keeps the ObjectMap it came from.
 */
package unnamed;

import java.util.AbstractMap;

public final class MapEntry extends AbstractMap.SimpleImmutableEntry<Object, Object> {
  public final ObjectMap map;

  public MapEntry(ObjectMap map, Object key, Object value) {
    super(key, value);
    this.map = map;
  }
}
