/*
 * A map kept as alternating key and value slots in one array and searched linearly. Keys compare
 * with equals, and null is allowed as a key. Each new key copies the array two slots larger, so n
 * distinct puts make n copies. put returns the replaced value, or null for a new key.
 */
package unnamed;

import java.util.Arrays;
import java.util.Objects;

public class ObjectMap {
  public Object[] table = new Object[0];

  public Object put(Object key, Object value) {
    for (int i = 0; i < table.length; i += 2) {
      if (Objects.equals(table[i], key)) {
        Object old = table[i + 1];
        table[i + 1] = value;
        return old;
      }
    }
    table = Arrays.copyOf(table, table.length + 2);
    table[table.length - 2] = key;
    table[table.length - 1] = value;
    return null;
  }
}
