package unnamed;

/** Steps the volume to each frame's value; a held slider asks the ramp to go on. */
public final class RampFrame {
  public final FloatState last;
  public final Stepper stepper;
  public final RampScope scope;
  public final StepperRequest request;

  public RampFrame(FloatState last, Stepper stepper, RampScope scope, StepperRequest request, int kind) {
    this.last = last;
    this.stepper = stepper;
    this.scope = scope;
    this.request = request;
  }

  public void invoke(float value) {
    stepper.stepBy(scope, value - last.value);
    last.value = value;
    if (((SliderState) request.sliderState.value).isHeld) request.moving.value = true;
  }
}
