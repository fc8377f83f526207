/*
 * Receives values from MutableStateHolder and from status callbacks.
 */
package unnamed;

public interface StateSink {
  void accept(Object value);
}
