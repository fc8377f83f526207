/*
 * Wraps the FloatState that animate reads at the start and writes on each frame.
 */
package unnamed;

public final class Animatable {
  public final FloatState valueState;

  public Animatable(FloatState valueState) {
    this.valueState = valueState;
  }
}
