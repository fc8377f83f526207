/*
 * Walks table by index: hasNext is true until index reaches the table length, and subclasses
 * supply next.
 */
package unnamed;

import java.util.Iterator;

public abstract class BaseMapIterator implements Iterator<Object> {
  public int index;
  public Object[] table;

  @Override public boolean hasNext() {
    return index < table.length;
  }
}
