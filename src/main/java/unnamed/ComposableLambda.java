/*
 * Returns block itself; key and composer do not change the result.
 */
package unnamed;

public final class ComposableLambda {
  public static Object composableLambda(int key, Object block, Composer composer) {
    return block;
  }
}
