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
        suspend fun awaitNext(stepper: Stepper, sliderState: ValueRef, target: sr0, spec: ax0, animatable: ValueRef, waitMillis: Long): Boolean {
            animatable.value = CloseableUtils.withValue(animatable.value as u6, stepper.value)
            delay(waitMillis)
            return target.value != stepper.value
        }
    }
}
