/*
 * Returns a new Animatable whose fresh state holds value; the animatable passed in goes unread.
 */
package unnamed;

public final class AnimatableUtils {
  public static Animatable withValue(Animatable animatable, float value) {
    FloatState state = new FloatState();
    state.value = value;
    return new Animatable(state);
  }
}
