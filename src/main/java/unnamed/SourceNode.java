/*
 * A modifier node that carries a StateSink to pass values to.
 */
package unnamed;

public final class SourceNode extends ModifierNode {
  public StateSink source;
}
