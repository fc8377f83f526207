/*
 * Ramps a value toward targetValue in bounded steps. Each pass measures the gap to the
 * animatable's value. A held slider or a gap under maxStep is stepped at once; larger gaps take
 * one maxStep step and then animate the rest. The loop repeats only while awaitNext or the
 * animation's request sets the moving flag.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.sign

internal class VolumeRampJob(
    private val targetValue: FloatState,
    private val animatable: ValueRef,
    private val sliderState: ValueRef,
    private val maxStep: Float,
    private val stepper: Stepper,
    private val stepSize: Float,
    private val spec: RampSpec,
) : suspend (RampScope) -> Unit {
    override suspend operator fun invoke(scope: RampScope) {
        val moving = BoolRef()
        moving.value = true
        var stableThreshold = 0
        while (moving.value) {
            // The flag is cleared every pass, so the loop ends unless something sets it again.
            moving.value = false
            val diff = targetValue.value - (animatable.value as Animatable).valueState.value
            val blockedByUser = (sliderState.value as SliderState).isHeld
            // A held slider takes the whole gap in one step, so user input is never overridden by
            // gradual ramping.
            if (blockedByUser || abs(diff) < maxStep) {
                stepper.stepBy(scope, diff)
                moving.value = Stepper.awaitNext(stepper, sliderState, targetValue, spec, animatable, 50L)
                continue
            }
            val direction = sign(diff)
            stepper.stepBy(scope, direction * maxStep)
            val start = animatable.value as Animatable
            val next = direction * maxStep
            val updated = AnimatableUtils.withValue(start, start.valueState.value + next)
            animatable.value = updated
            // The remaining gap in steps is capped at 100. For example, a gap of 3 with stepSize
            // 0.1 gives 30, and the later wait becomes 50 - 30 = 20 ms.
            stableThreshold = MathUtils.round(abs(targetValue.value - updated.valueState.value) / stepSize)
            stableThreshold = if (stableThreshold <= 100) stableThreshold else 100

            val current = animatable.value as Animatable
            val target = targetValue.value
            val request = StepperRequest(stepper, sliderState, targetValue, spec, moving)
            val last = FloatState()
            last.value = current.valueState.value
            AnimationRunner.animate(
                current,
                target,
                StepValue(stableThreshold, Easing.curve),
                true,
                RampFrame(last, stepper, scope, request, 3),
            )
            if (!moving.value) {
                moving.value = Stepper.awaitNext(stepper, sliderState, targetValue, spec, animatable, 50L - stableThreshold)
            }
        }
    }
}
