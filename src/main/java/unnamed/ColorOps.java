/*
 * Compares two packed colors by exact long equality.
 */
package unnamed;

public final class ColorOps {
  public static boolean equalsColor(long a, long b) {
    return a == b;
  }
}
