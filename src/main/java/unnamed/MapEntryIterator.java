/*
 * Iterates an ObjectMap whose table keeps each key and its value in adjacent slots, yielding one
 * MapEntry per pair.
 */
package unnamed;

public final class MapEntryIterator extends BaseMapIterator {
  public final ObjectMap map;

  public MapEntryIterator(ObjectMap map) {
    this.map = map;
  }

  @Override public final Object next() {
    int index = this.index;
    // Moves two slots per call: from index 4, the entry is built from table[4] and table[5], and
    // index becomes 6.
    this.index = index + 2;
    return new MapEntry(this.map, this.table[index], this.table[index + 1]);
  }
}
