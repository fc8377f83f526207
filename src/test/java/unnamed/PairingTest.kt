package unnamed

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.security.KeyStore
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import unnamed.PreferenceKeys.*

@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PairingTest {
    private val statusUrl = "https://sync.service.example/credential_status.php?token="

    @Test fun pairSavesThePresetSavedForTheToken() {
        System.setProperty("pairing.poll.ms", "100")
        val sync = standIn(443, "sync", "target/sync.p12", "600")
        try {
            val window = Robolectric.buildActivity(MainActivity::class.java).setup().get().window.decorView
            find(window, "Pair soundbar").performClick()
            val token = texts(window)[0].split(" ")[2]
            val save = URL(statusUrl + token).openConnection() as HttpURLConnection
            save.doOutput = true
            save.outputStream.write("URL=http://bar/wake&Secret=s&ir_codes_to_send=A&check_current=false".toByteArray())
            assertEquals(200, save.responseCode)
            await { texts(window)[0] == "Paired: settings saved" }
            val settings = window.context.getSharedPreferences("settings", 0)
            assertEquals(mapOf(WAKE_URL to "http://bar/wake", WAKE_KEY to "s", WAKE_IR_CODES to "A", WAKE_CHECK_CURRENT to false), settings.all)
        } finally {
            sync.destroy()
            sync.waitFor()
        }
    }

    @Test fun pollReadsEachAnswer() {
        var answer = 200 to ""
        val password = "changeit".toCharArray()
        val keys = KeyManagerFactory.getInstance("SunX509")
        keys.init(KeyStore.getInstance("PKCS12").apply { load(FileInputStream("target/sync.p12"), password) }, password)
        val server = HttpsServer.create(InetSocketAddress("127.0.0.1", 443), 0)
        server.httpsConfigurator = HttpsConfigurator(SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) })
        server.createContext("/") {
            it.sendResponseHeaders(answer.first, 0)
            it.responseBody.use { out -> out.write(answer.second.toByteArray()) }
        }
        server.start()
        fun poll(code: Int, body: String): Any? {
            answer = code to body
            return runBlocking { Coroutines.withContext(coroutineContext, PairingPollSuspend(PairingRequest("t"), null, 1)) }
        }
        try {
            assertSame(PairingStates.PENDING, poll(200, """{"status":"pending"}"""))
            assertSame(PairingStates.NONE, poll(200, """{"status":"viewed","fields":{"URL":"u"}}"""))
            val paired = poll(200, """{"status":"viewed","fields":{"URL":"u","Secret":"s"}}""") as PairedState
            assertEquals(listOf("u", "s", "P6000_ON", true), listOf(paired.url, paired.secret, paired.irCodes, paired.check))
            assertSame(PairingExpired.INSTANCE, poll(200, """{"status":"expired"}"""))
            for ((code, body) in listOf(200 to """{"status":"odd"}""", 200 to "not json", 500 to """{"status":"pending"}""")) {
                assertSame(PairingStates.NONE, poll(code, body))
            }
        } finally {
            server.stop(0)
        }
    }

    @Test fun collectForwardsUpdatesUntilCompletedOrFailed() {
        for (end in listOf(PairedState("u", "s", "i", true), PairingExpired.INSTANCE)) {
            val seen = mutableListOf<Any?>()
            val state = ValueRef(null)
            val states = listOf(PairingStates.PENDING, PairingStates.NONE, end, PairingStates.PENDING)
            runBlocking { BackgroundJob(3, null, null, state, SequenceController(states.iterator()), false)(StateSink { seen += it }) }
            assertEquals(listOf(PairingStates.PENDING, PairingStates.NONE), seen)
            assertSame(end, state.value)
        }
    }
}
