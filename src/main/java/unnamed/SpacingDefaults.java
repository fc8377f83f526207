/*
 * Holds a single zero spacing constant.
 */
package unnamed;

public abstract class SpacingDefaults extends DefaultsBase {
  public static final int DefaultZero = 0;
}
