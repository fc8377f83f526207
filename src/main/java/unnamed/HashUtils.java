/*
 * Adds the float's hash to result and then multiplies: (result + hash) * factor, wrapping on int
 * overflow.
 */
package unnamed;

public final class HashUtils {
  public static int hashFloat(float value, int result, int factor) {
    return (result + Float.hashCode(value)) * factor;
  }
}
