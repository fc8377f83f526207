/*
 * Stacks a status line, buttons for pair, wake and back-up, a volume slider and a scrolling app
 * list in one DebugView. Moving the slider writes its position into target. A ramp coroutine
 * starts only when none is active, so later moves during a ramp just update target. onResume loads
 * the app entries on IO and recomposes one row per entry. pair polls until its job returns and
 * saves a PairedState; wake and backUp run jobs built from the stored settings.
 */
package unnamed

import android.app.Activity
import android.media.AudioManager
import android.os.Bundle
import android.os.SystemProperties
import android.widget.*
import com.odiousapps.mx3launcher.R
import java.io.File
import java.util.UUID
import kotlinx.coroutines.*
import kotlinx.coroutines.Dispatchers.IO

class MainActivity : Activity() {
    private val scope = MainScope()
    private val source = ItemsSource(emptyList())
    /**
     * LazyState and the provider share the same source, so setItems changes what both of them see.
     */
    private val provider = LazyItemProvider(LazyState(source, 0), source, IntervalList(arrayOf(), 0))
    private val target = FloatState()
    private val slider = SliderState()
    /**
     * The running volume ramp; a new one starts only when this is null or no longer active.
     */
    private var ramp: Job? = null
    private val refresher = LayoutBoundsRefresher()
    private lateinit var composer: Composer
    private lateinit var status: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = DebugView(this)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        composer = Composer(list)
        status = TextView(this)
        val audio = getSystemService(AudioManager::class.java)!!
        val stepper = Stepper(audio)
        // target starts at the stream's current music volume as read by Stepper, and so does the
        // slider below.
        target.value = stepper.value
        val volume = SeekBar(this)
        // The slider runs from 0 to the maximum music volume, so one progress step is one volume
        // index.
        volume.max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        volume.progress = stepper.value.toInt()
        volume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, value: Int, fromUser: Boolean) {
                target.value = value.toFloat()
                // Every progress change updates target, but while a ramp is active no second ramp
                // is launched.
                if (ramp?.isActive != true) ramp = scope.launch {
                    // The ramp's animatable starts at stepper.value, where earlier steps left the
                    // volume, rather than at the slider position.
                    val at = ValueRef(AnimatableUtils.withValue(Animatable(FloatState()), stepper.value))
                    VolumeRampJob(target, at, ValueRef(slider), 3f, stepper, 0.1f, RampSpec()).invoke(RampScope())
                }
            }
            // isHeld tracks whether a finger is on the slider; RampFrame reads it through
            // ValueRef(slider).
            override fun onStartTrackingTouch(bar: SeekBar) { slider.isHeld = true }
            override fun onStopTrackingTouch(bar: SeekBar) { slider.isHeld = false }
        })
        // The ScrollView must be the sixth child, because the next line fetches it at index 5.
        for (view in listOf(status, button(R.string.pair) { pair() }, button(R.string.wake) { wake() },
                button(R.string.back_up) { backUp() }, volume, ScrollView(this))) root.addView(view)
        (root.getChildAt(5) as ScrollView).apply { addView(list); setScrollCaptureCallback(ScrollCaptureSource(list)) }
        setContentView(root)
        // Registered here and removed in onDestroy, so property changes stop reaching refresher
        // once the activity is destroyed.
        SystemProperties.addChangeCallback(refresher)
    }

    override fun onResume() {
        super.onResume()
        scope.launch {
            @Suppress("UNCHECKED_CAST")
            source.setItems(Coroutines.withContext(IO, PairingPollSuspend(this@MainActivity, null, 0)) as List<AppEntry>)
            // Each pass calls Item for every index with that index's key, so the rows follow the
            // newly set list.
            composer.compose { c, _ -> for (i in 0 until provider.count) provider.Item(i, provider.getKey(i), c as Composer, 0) }
        }
    }

    private fun button(text: Int, onClick: () -> Unit) = Button(this).apply { setText(text); setOnClickListener { onClick() } }

    private fun settings() = getSharedPreferences(PreferenceKeys.SETTINGS, MODE_PRIVATE)

    private fun pair() {
        // The token is the first 8 characters of a random UUID and is shown in the status text
        // while pairing.
        val request = PairingRequest(UUID.randomUUID().toString().substring(0, 8))
        val state = ValueRef(null)
        // Updates can come from background threads, so they are posted with runOnUiThread; a null
        // state shows as an empty string.
        val show = StateSink { runOnUiThread { status.text = getString(R.string.pairing, request.token, it ?: "") } }
        show.accept(null)
        // Each pull sleeps for the pairing.poll.ms system property, 3000 ms by default, then polls
        // on IO while blocking the thread. The sequence ends when a poll returns null.
        val polls = generateSequence {
            Thread.sleep(java.lang.Long.getLong("pairing.poll.ms", 3000))
            runBlocking { Coroutines.withContext(IO, PairingPollSuspend(request, null, 1)) }
        }
        scope.launch {
            // The loop runs on IO because each pull sleeps and blocks; state.value is read back on
            // the main thread afterwards.
            withContext(IO) { BackgroundJob(3, null, null, state, SequenceController(polls.iterator()), false)(show) }
            val paired = state.value as? PairedState
            // Only a PairedState is saved; anything else, including null, shows the failure text
            // with state.value.
            if (paired != null) PreferenceKeys().savePairing(this@MainActivity, paired)
            status.text = if (paired != null) getString(R.string.paired) else getString(R.string.pairing_failed, state.value)
        }
    }

    private fun wake() {
        val s = settings()
        // A missing URL falls back to an empty string and check-current defaults to true; the key
        // and IR codes may be null.
        val job = BackgroundJob(1, this, s.getString(PreferenceKeys.WAKE_URL, ""), s.getString(PreferenceKeys.WAKE_KEY, null),
            s.getString(PreferenceKeys.WAKE_IR_CODES, null), s.getBoolean(PreferenceKeys.WAKE_CHECK_CURRENT, true))
        // A null job result shows the woke text; a string result is shown as it is.
        scope.launch { status.text = withContext(IO) { job(null) } as String? ?: getString(R.string.woke) }
    }

    private fun backUp() {
        // Each value set on the holder is cast to String and shown in status.
        val label = MutableStateHolder(null) { status.text = it as String }
        // The file lives in app-private storage under filesDir.
        val file = File(filesDir, "settings.json").path
        scope.launch { BackgroundJob(6, resources, file, label, BackendProvider(settings()), false)(null) }
    }

    override fun onDestroy() {
        SystemProperties.removeChangeCallback(refresher)
        super.onDestroy()
    }
}
