/*
 * Holds the IndexedRange to measure against and nothing else.
 */
package unnamed;

public final class Measurer {
  public final IndexedRange range;

  public Measurer(IndexedRange range) {
    this.range = range;
  }
}
