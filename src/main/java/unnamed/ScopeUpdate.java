/*
 * Holds the block a group can run again; compose stores its content here.
 */
package unnamed;

public final class ScopeUpdate {
  public Object block;
}
