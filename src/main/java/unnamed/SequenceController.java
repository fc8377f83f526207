package unnamed;

import java.util.Iterator;

/** Hands out the next state of a sequence; the loader fetches it. */
public final class SequenceController {
  public final Iterator<Object> loader;

  public SequenceController(Iterator<Object> loader) {
    this.loader = loader;
  }
}
