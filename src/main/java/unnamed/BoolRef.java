/*
 * A mutable boolean box that lambdas can share and write.
 */
package unnamed;

public final class BoolRef {
  public boolean value;
}
