/*
 * Smoothstep easing: going from 0 to 10, fraction 0.5 gives 5 and fraction 0.25 gives 1.5625.
 */
package unnamed;

public final class Easing {
  public static final FloatFunction curve =
      (start, fraction, end) -> start + (end - start) * fraction * fraction * (3 - 2 * fraction);
}
