/*
 * A value with an optional listener: setValue stores the value before notifying sink, so the sink
 * already sees it through getValue. getValue never notifies.
 */
package unnamed;

public final class MutableStateHolder {
  private Object value;
  public final StateSink sink;

  public MutableStateHolder(Object value, StateSink sink) {
    this.value = value;
    this.sink = sink;
  }

  public Object getValue() {
    return value;
  }

  public void setValue(Object value) {
    this.value = value;
    if (sink != null) sink.accept(value);
  }
}
