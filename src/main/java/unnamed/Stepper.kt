package unnamed

import android.media.AudioManager
import kotlinx.coroutines.delay

/** Steps the music stream's volume; value is where the steps have brought it. */
class Stepper(private val audio: AudioManager) {
    var value = audio.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()

    fun stepBy(scope: RampScope, delta: Float) {
        value += delta
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, MathUtils.round(value), 0)
    }

    companion object {
        /** Syncs the animatable to the steps, waits, and tells whether the target moved away. */
        suspend fun awaitNext(stepper: Stepper, sliderState: ValueRef, target: FloatState, spec: RampSpec, animatable: ValueRef, waitMillis: Long): Boolean {
            animatable.value = AnimatableUtils.withValue(animatable.value as Animatable, stepper.value)
            delay(waitMillis)
            return target.value != stepper.value
        }
    }
}
