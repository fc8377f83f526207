package unnamed;

/** What a ramp's animation watches: the slider, its target, and whether the ramp must go on. */
public final class StepperRequest {
  public final Stepper stepper;
  public final ValueRef sliderState;
  public final sr0 targetValue;
  public final ax0 spec;
  public final BoolRef moving;

  public StepperRequest(Stepper stepper, ValueRef sliderState, sr0 targetValue, ax0 spec, BoolRef moving) {
    this.stepper = stepper;
    this.sliderState = sliderState;
    this.targetValue = targetValue;
    this.spec = spec;
    this.moving = moving;
  }
}
