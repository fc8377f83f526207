/*
 * Reports the list's extent as the range 0 to source.count, which is empty when the count is zero,
 * plus a current index that callers set directly. The count is read from source on each call, so
 * it follows setItems.
 */
package unnamed;

public final class LazyState implements IndexedRange {
  public final ItemsSource source;
  public final int contentPadding;
  public int index;

  public LazyState(ItemsSource source, int contentPadding) {
    this.source = source;
    this.contentPadding = contentPadding;
  }

  @Override public int getStart() {
    return 0;
  }

  @Override public int getEnd() {
    return getCount();
  }

  @Override public boolean isEmpty() {
    return getCount() == 0;
  }

  @Override public int getCount() {
    return source.count;
  }

  @Override public int getIndex() {
    return index;
  }
}
