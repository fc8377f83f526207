package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public class ObjectMap extends AbstractMap<Object, Object> {
  public Object[] table = new Object[0];

  @Override public Object put(Object key, Object value) {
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

  @Override public Set<Entry<Object, Object>> entrySet() {
    return new AbstractSet<Entry<Object, Object>>() {
      @Override public Iterator iterator() {
        MapEntryIterator iterator = new MapEntryIterator(ObjectMap.this);
        iterator.table = table;
        return iterator;
      }

      @Override public int size() {
        return table.length / 2;
      }
    };
  }
}
