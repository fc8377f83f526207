/*
 * Always throws IllegalArgumentException with message, so it never returns normally.
 */
package unnamed;

public final class ErrorHelper {
  public static void throwIllegalArgument(String message) {
    throw new IllegalArgumentException(message);
  }
}
