/*
 * Modifier element that carries one StateSink into a SourceNode. create sets it on a new node and
 * update overwrites it on an existing one.
 */
package unnamed;

final class SourceElement extends ModifierElement {
  public final StateSink source;

  public SourceElement(StateSink source) {
    this.source = source;
  }

  @Override public final ModifierNode create() {
    SourceNode node = new SourceNode();
    node.source = source;
    return node;
  }

  @Override public final void update(ModifierNode node) {
    ((SourceNode) node).source = source;
  }

  @Override public final boolean equals(Object other) {
    if (this == other) return true;
    if (other instanceof SourceElement) {
      // Sources are compared by reference, so two elements are equal only when they share the same
      // StateSink object, and the hash follows from that.
      return this.source == ((SourceElement) other).source;
    }
    return false;
  }

  @Override public final int hashCode() {
    StateSink s = source;
    // A null source hashes to 0.
    return (s != null ? s.hashCode() : 0) * 31;
  }
}
