/*
 * Holds the iterator that MainActivity fills with pairing polls.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceController {
  public final Iterator<Object> loader;

  public SequenceController(Iterator<Object> loader) {
    this.loader = loader;
  }
}
