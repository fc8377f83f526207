/*
 * Returns the flags unchanged; no bits are masked or shifted.
 */
package unnamed;

public final class ChangedBits {
  public static int asChanged(int flags) {
    return flags;
  }
}
