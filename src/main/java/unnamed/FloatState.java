/*
 * A mutable float box that MainActivity and Animatable share to pass values.
 */
package unnamed;

public final class FloatState {
  public float value;
}
