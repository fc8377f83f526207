/*
 * Tests soundbar pairing against the sync process that withSync starts: the pair button end to
 * end, single polls of the pairing status, and the job that forwards states. save plays the other
 * side by posting a preset form for a token. The app's poll maps each answer to a pairing state,
 * and on success the preset's fields land in the settings preferences.
 */
package unnamed

import android.content.Context
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.PairingStates.*
import unnamed.PreferenceKeys.*

@RunWith(RobolectricTestRunner::class)
class PairingTest {
    // Posts the preset form string as the request body for the token and requires HTTP 200.
    private fun save(token: String, preset: String) {
        val save = URL("https://sync.service.example/credential_status.php?token=$token").openConnection() as HttpURLConnection
        save.doOutput = true
        save.outputStream.write(preset.toByteArray())
        assertEquals(200, save.responseCode)
    }

    // Starts the sync process with a lifetime in seconds and always stops and reaps it, so port
    // 443 is free for the next use.
    private fun withSync(lifetime: String, test: () -> Unit) {
        val sync = standIn(443, "sync", lifetime)
        try {
            test()
        } finally {
            sync.destroy()
            sync.waitFor()
        }
    }

    @Test fun pairSavesThePresetSavedForTheToken() = withSync("600") {
        System.setProperty("pairing.poll.ms", "100")
        val window = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
        find(window, "Pair soundbar").performClick()
        // The token is the third word of the status text. The posted keys map onto the wake URL,
        // key, IR codes and check flag, and check_current is stored as a boolean.
        save(texts(window)[0].split(" ")[2], "URL=http://bar/wake&Secret=s&ir_codes_to_send=A&check_current=false")
        await { texts(window)[0] == "Paired: settings saved" }
        assertEquals(mapOf(WAKE_URL to "http://bar/wake", WAKE_KEY to "s", WAKE_IR_CODES to "A", WAKE_CHECK_CURRENT to false),
            window.context.getSharedPreferences("settings", Context.MODE_PRIVATE).all)
    }

    // Runs one status poll for the token in the current coroutine context and returns the state it
    // gives.
    private fun poll(token: String) =
        runBlocking { Coroutines.withContext(coroutineContext, PairingPollSuspend(PairingRequest(token), null, 1)) }

    @Test fun pollReadsEachAnswer() {
        // With no server listening, a poll gives NONE.
        assertSame(NONE, poll("a"))
        withSync("2") {
            // An unknown token is pending; a preset saved without Secret gives NONE.
            assertSame(PENDING, poll("a"))
            save("b", "URL=u")
            assertSame(NONE, poll("b"))
            save("c", "URL=u&Secret=s")
            // With URL and Secret saved, the missing IR codes and check flag come back as the
            // defaults listed here; an empty token also gives NONE.
            val paired = poll("c") as PairedState
            assertEquals(listOf("u", "s", "P6000_ON", true), listOf(paired.url, paired.secret, paired.irCodes, paired.check))
            assertSame(NONE, poll(""))
            // Token a was first seen at the pending poll, so 2.1 s later it has outlived the
            // 2-second lifetime and reads as expired.
            Thread.sleep(2100)
            assertSame(PairingExpired.INSTANCE, poll("a"))
        }
    }

    @Test fun collectForwardsUpdatesUntilCompletedOrFailed() {
        for (end in listOf(PairedState("u", "s", "i", true), PairingExpired.INSTANCE)) {
            val seen = mutableListOf<Any?>()
            val state = ValueRef(null)
            val states = listOf(PENDING, NONE, end, PENDING).iterator()
            // States reach the sink until a paired or expired one arrives, which goes into the
            // holder instead; the trailing PENDING is never forwarded.
            runBlocking { BackgroundJob(3, null, null, state, SequenceController(states), false)(StateSink { seen += it }) }
            assertEquals(listOf(PENDING, NONE), seen)
            assertSame(end, state.value)
        }
    }
}
