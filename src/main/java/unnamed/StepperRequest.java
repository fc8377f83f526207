/*
 * Bundles a slider's value holder and a boolean holder as two final public fields.
 */
package unnamed;

public final class StepperRequest {
  public final ValueRef sliderState;
  public final BoolRef moving;

  public StepperRequest(Stepper stepper, ValueRef sliderState, FloatState targetValue, RampSpec spec, BoolRef moving) {
    this.sliderState = sliderState;
    this.moving = moving;
  }
}
