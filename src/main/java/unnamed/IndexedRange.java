/*
 * Read-only contract exposing a range's start, end, count, emptiness and an index.
 */
package unnamed;

public interface IndexedRange {
  public int getStart();
  public int getEnd();
  public boolean isEmpty();
  public int getCount();
  public int getIndex();
}
