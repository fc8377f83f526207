/*
 * Renders the home screen for manual inspection and defines the helpers the test classes use.
 * start installs four app entries, waits for one of them to show, prints all screen texts and
 * writes a PNG of the window. An optional press property then clicks buttons and prints each
 * status change. The helpers register apps with the shadow package manager, poll with idle until a
 * condition holds, find a touchable TextView by its text, collect texts depth first, and start the
 * java process that the network tests talk to.
 */
package unnamed

import android.content.Intent
import android.content.pm.*
import android.graphics.*
import android.view.*
import android.os.Looper
import android.widget.TextView
import java.io.FileOutputStream
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Starts the launcher with a few apps on the device, prints its screen and saves target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    @Test fun start() {
        app("org.example.player", "Player", "android.intent.category.LEANBACK_LAUNCHER")
        app("org.example.player", "Player (phone)", "android.intent.category.LAUNCHER")
        app("org.example.browser", "browser", "android.intent.category.LAUNCHER")
        app("org.example.clock", "Alarm clock", "android.intent.category.LEANBACK_LAUNCHER")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val window = activity.window.decorView
        await { texts(window).contains("Player") }
        println(texts(window).joinToString("\n"))
        val bitmap = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(bitmap))
        FileOutputStream("target/screen.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // press holds comma-separated button labels. Each click is followed by 1500 idle rounds,
        // at least 30 s of real sleep, printing every new status text.
        for (button in System.getProperty("press")?.split(",").orEmpty()) {
            find(window, button).performClick()
            var status = ""
            repeat(1500) { idle(); if (status != texts(window)[0]) println(texts(window)[0].also { status = it }) }
        }
    }
}

/**
 * Registers a MAIN-intent match for the category, with an activity named after the package plus
 * .Main.
 */
fun app(pkg: String, label: String, category: String) =
    shadowOf(RuntimeEnvironment.getApplication().packageManager).addResolveInfoForIntent(
        Intent(Intent.ACTION_MAIN).addCategory(category),
        ResolveInfo().apply {
            nonLocalizedLabel = label
            activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main" }
        })

/**
 * Tries 501 times, 0 to 500 inclusive. Each round sleeps 20 ms and advances the main looper by 20
 * ms, so it gives up after roughly 10 s of real time.
 */
fun await(done: () -> Boolean) {
    for (i in 0..500) {
        idle()
        if (done()) return
    }
    throw AssertionError("timed out")
}

/**
 * The real sleep lets background threads and processes move on; idleFor then runs main-looper
 * tasks due within 20 ms of looper time.
 */
fun idle() {
    Thread.sleep(20)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
}

/**
 * Matches only touchable TextViews, buttons included, anywhere under the root; with no match,
 * first throws NoSuchElementException.
 */
fun find(view: View, text: String): View =
    view.rootView.touchables.first { it is TextView && it.text == text }

/**
 * Walks depth first in child order. A TextView or subclass gives one text; other non-group views,
 * or null, add nothing.
 */
fun texts(view: View?): List<String> = when (view) {
    is TextView -> listOf(view.text.toString())
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * Runs the single-file source with java and merges stderr into stdout, so tests can read all
 * output from inputStream. It then waits until a TCP connect to the port succeeds, failing after
 * await's limit.
 */
fun standIn(port: Int, vararg args: String): Process {
    val process = ProcessBuilder(listOf("java", "-Djavax.net.ssl.keyStore=target/sync.p12", "-Djavax.net.ssl.keyStorePassword=changeit", "stubs/StandIns.java") + args).redirectErrorStream(true).start()
    await { runCatching { java.net.Socket("127.0.0.1", port).close() }.isSuccess }
    return process
}
