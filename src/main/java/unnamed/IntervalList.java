package unnamed;

/** A window of items that starts at the global index start. */
public final class IntervalList {
  public final Object items;
  public final int start;

  public IntervalList(Object[] items, int start) {
    this.items = items;
    this.start = start;
  }

  /** The global index of the item equal to key, or -1. */
  public int getIndex(Object key) {
    Object[] items = (Object[]) this.items;
    for (int i = 0; i < items.length; i++) {
      if (key.equals(items[i])) return start + i;
    }
    return -1;
  }
}
