/*
 * Frame count and easing curve for AnimationRunner.animate; steps of zero or less produce no
 * frames.
 */
package unnamed;

public final class StepValue {
  public final int steps;
  public final FloatFunction curve;

  public StepValue(int steps, FloatFunction curve) {
    this.steps = steps;
    this.curve = curve;
  }
}
