/*
 * Formats flags as lowercase hex without padding: 255 becomes "ff" and -1 becomes "ffffffff".
 */
package unnamed;

public final class FlagEncoder {
  public static String encode(int flags) {
    return Integer.toHexString(flags);
  }
}
