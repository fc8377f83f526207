/*
 * Holds a zero padding constant, and checks zero padding values once when the class loads.
 */
package unnamed;

public abstract class PaddingDefaults {
  public static final int ZERO;

  static {
    ZERO = 0;
    MathUtils.toColor(4284900966L);
    // All four values are 0.0F, so this condition is false and nothing is thrown.
    if (!(0.0F >= 0.0F && 0.0F >= 0.0F && 0.0F >= 0.0F && 0.0F >= 0.0F)) {
      ErrorHelper.throwIllegalArgument("Padding must be non-negative");
    }
  }
}
