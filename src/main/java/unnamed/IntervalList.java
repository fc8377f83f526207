/*
 * Finds a key's position by linear search, offset by start: with start 10, a key at items[2] gives
 * 12, and a missing key gives -1.
 */
package unnamed;

public final class IntervalList {
  public final Object[] items;
  public final int start;

  public IntervalList(Object[] items, int start) {
    this.items = items;
    this.start = start;
  }

  public int getIndex(Object key) {
    for (int i = 0; i < items.length; i++) {
      if (key.equals(items[i])) return start + i;
    }
    return -1;
  }
}
