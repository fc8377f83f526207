/*
 * Runs composable content, or steps a float toward a target frame by frame.
 */
package unnamed

import kotlinx.coroutines.delay

object AnimationRunner {
    @JvmStatic
    fun animate(key: Any, index: Int, contentPadding: Int, content: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Any?, Any?) -> Any?).invoke(composer, changed)
    }

    /**
     * Takes spec.steps frames about 16 ms apart, each setting the state to curve(start,
     * step/steps, target) and passing it to frame. With 4 steps the fractions are 0.25, 0.5, 0.75
     * and 1, so the last frame lands on the curve's end value.
     */
    suspend fun animate(current: Animatable, target: Float, spec: StepValue, fromCurrent: Boolean, frame: RampFrame) {
        val start = current.valueState.value
        for (step in 1..spec.steps) {
            delay(16)
            current.valueState.value = spec.curve.apply(start, step.toFloat() / spec.steps, target)
            frame.invoke(current.valueState.value)
        }
    }
}
