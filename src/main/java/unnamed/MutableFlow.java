package unnamed;

import java.util.Objects;

public final class MutableFlow {
  public volatile Object value;

  /** Sets next when value equals expected; a null expected sets it always. */
  public synchronized boolean update(Object expected, Object next) {
    if (expected != null && !Objects.equals(value, expected)) return false;
    value = next;
    return true;
  }
}
