/*
 * Drives the control buttons and their background jobs under Robolectric: waking the soundbar
 * through a process on port 8089, updating and emitting wake state, backing up settings, and
 * ramping volume from the slider. UI tests click buttons found by label and poll the first text on
 * screen. Job tests call BackgroundJob or VolumeRampJob inside runBlocking and check what was
 * written into the holders they passed in.
 */
package unnamed

import android.content.Context
import android.media.AudioManager
import android.text.InputFilter
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import java.io.File
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import unnamed.PreferenceKeys.*
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingCommand.*

@RunWith(RobolectricTestRunner::class)
class ControlsTest {
    // Each test gets a fresh activity, since JUnit builds a new test instance for every test
    // method; the fields below all derive from it.
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private val window = activity.window.decorView
    // The activity's root layout; tests reach controls by child position, such as 0 for the status
    // text and 4 for the volume SeekBar.
    private val screen = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
    private val settings = activity.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @Test fun wakeSendsTheSavedSettings() {
        val bar = standIn(8089, "soundbar", "8089", "k y")
        // Two rounds against the same process: key "k y" matches its secret and gives the success
        // text, while an empty key gets a 403 whose body appears in the message.
        for ((key, expected) in listOf("k y" to "Soundbar woke", "" to "Server returned 403: wrong key")) {
            // The IR codes are the key with spaces turned into &, so the first round sends k&y;
            // commit writes synchronously, so the preferences are saved before the click.
            settings.edit().putString(WAKE_URL, "http://127.0.0.1:8089/wake?x=1").putString(WAKE_KEY, key)
                .putString(WAKE_IR_CODES, key.replace(" ", "&")).putBoolean(WAKE_CHECK_CURRENT, false).commit()
            find(window, "Wake soundbar").performClick()
            await { texts(window)[0] == expected }
        }
        // The process output has one line per /wake request. The null on the second line shows
        // that an empty code list drops the ir_codes_to_send parameter altogether, since an empty
        // value would print as blank.
        val asked = bar.inputStream.bufferedReader()
        assertEquals("wake: ir_codes_to_send=k&y check_current=false", asked.readLine())
        assertEquals("refused: ir_codes_to_send=null check_current=false", asked.readLine())
        // Calls the wake job directly with the server's root URL, which the soundbar process
        // answers with 404. Once the process is destroyed and reaped, the same call cannot connect
        // and returns a message containing refused.
        val wake = { runBlocking { BackgroundJob(1, activity, "http://127.0.0.1:8089/", null, null, true)(null) } }
        assertEquals("Server returned 404", wake())
        bar.destroy()
        bar.waitFor()
        assertTrue((wake() as String).contains("refused"))
    }

    @Test fun wakeStateIsUpdatedAndEmitted() {
        val repository = WakeRepository()
        // Starting from "on" makes the first round a no-op, so only the change to "off" reaches
        // the sink.
        repository.state.value = "on"
        val seen = mutableListOf<Any?>()
        for (state in listOf("on", "off")) runBlocking {
            BackgroundJob(0, state, repository, MutableStateHolder(UpdateSpec(), null), MutableStateHolder(StateSink { seen += it }, null), false)(null)
        }
        assertEquals(listOf("off"), seen)
        val flow = MutableFlow()
        // Each call runs job 4 with one sharing command. WakeSender pushes "a" then "b", so the
        // flow ends at "b"; the reset command then replaces that with the value passed, here 1f.
        val emit = { mode: SharingCommand, value: Float? -> runBlocking { BackgroundJob(4, null, WakeSender("a", "b"), flow, value, false)(mode) } }
        emit(START, null)
        emit(STOP, null)
        assertEquals("b", flow.value)
        emit(STOP_AND_RESET_REPLAY_CACHE, 1f)
        assertEquals(1f, flow.value)
        // UNSET as the reset value is rejected with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException::class.java) { emit(STOP_AND_RESET_REPLAY_CACHE, StateEquality.UNSET) }
    }

    @Test fun backUpShowsItsProgressAndWritesTheSettings() {
        settings.edit().putString(WAKE_KEY, "s").commit()
        val seen = mutableListOf<String>()
        (screen.getChildAt(0) as TextView).filters = arrayOf(InputFilter { text, _, _, _, _, _ -> seen += "$text"; null })
        find(window, "Back up settings").performClick()
        await { seen.lastOrNull() == "Backed up" }
        assertEquals(listOf("Backing up…", "Backed up"), seen)
        // The backup is the saved preferences as JSON, in settings.json under the app's files
        // directory.
        assertEquals("""{"wake_key":"s"}""", File(activity.filesDir, "settings.json").readText())
    }

    @Test fun backupFailuresAreReportedAndReleased() {
        val label = MutableStateHolder(null, null)
        // An unwritable path makes job 6 put the failure text into the label holder instead of
        // throwing.
        runBlocking { BackgroundJob(6, activity.resources, "/none/x", label, BackendProvider(settings), false)(null) }
        assertEquals("Backup failed", label.value)
        val status = ValueRef(StatusEntry())
        val handle = JobHandle()
        // The backup body throws, and the exception escapes runBlocking; even so, the handle must
        // be released and the status entry updated.
        val backup: suspend CoroutineScope.() -> Any? = { error("disk full") }
        assertThrows(IllegalStateException::class.java) {
            runBlocking { BackgroundJob(7, status, BackupRequest(26, EmptyCoroutineContext, backup), JobTracker(), handle, false)(null) }
        }
        assertTrue(handle.released)
        assertEquals("1a", (status.value as StatusEntry).flags)
    }

    private val audio = activity.getSystemService(AudioManager::class.java)!!
    private fun volume() = audio.getStreamVolume(AudioManager.STREAM_MUSIC)

    @Test fun sliderRampsTheVolume() {
        val start = volume()
        val seen = mutableSetOf(start)
        (screen.getChildAt(4) as SeekBar).progress = 15
        await { seen += volume(); volume() == 15 }
        assertEquals(listOf(start, start + 3), seen.sorted().take(2))
        assertTrue(seen.size > 3)
    }

    @Test fun heldSliderStepsAtOnceAndAnimationsAreCapped() {
        // A held slider with step 1 must jump straight from 0 to 12. A released slider with step
        // 0.0001 must pass through other values and still finish inside the 4000 ms timeout,
        // though 12 / 0.0001 would be 120000 steps.
        for ((held, stepSize) in listOf(true to 1f, false to 0.0001f)) {
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
            val stepper = Stepper(audio)
            val values = mutableSetOf<Float>()
            // Dispatchers.Default lets the sampler read stepper.value every millisecond on another
            // thread while the ramp runs.
            runBlocking(Dispatchers.Default) {
                val sampler = launch { while (true) { values += stepper.value; delay(1) } }
                withTimeout(4000) {
                    VolumeRampJob(FloatState().apply { value = 12f }, ValueRef(AnimatableUtils.withValue(Animatable(FloatState()), 0f)),
                        ValueRef(SliderState().apply { isHeld = held }), 3f, stepper, stepSize, RampSpec())(RampScope())
                }
                // The sampler loops forever, so without this cancel runBlocking would never
                // return.
                sampler.cancel()
            }
            assertEquals(held, (values - setOf(0f, 12f)).isEmpty())
        }
    }
}
