/*
 * Checks two parts of the main screen with native graphics. The app list's scroll capture answers
 * a request with the area clipped to the list. The debug view's layout bounds follow the
 * debug.layout system property and change the drawn pixels. Property changes reach the view
 * through the main looper, so the checks either idle it or test whether work is queued.
 */
package unnamed

import android.graphics.*
import android.media.ImageReader
import android.os.*
import android.view.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers

/**
 * Native graphics make draw produce real pixels, which the bitmap comparison and the capture
 * surface rely on.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenPartsTest {
    /**
     * Runs before the screen property initializer below, so Alpha is installed when the activity
     * is built.
     */
    init {
        app("org.example.a", "Alpha", "android.intent.category.LAUNCHER")
    }

    private val screen = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as DebugView

    @Test fun scrollCaptureDrawsTheAskedPartOfTheList() {
        await { texts(screen).contains("Alpha") }
        val list = screen.getChildAt(5)
        var target: ScrollCaptureTarget? = null
        list.dispatchScrollCaptureSearch(Rect(0, 0, list.width, list.height), Point(), { target = it })
        val session = ScrollCaptureSession(ImageReader.newInstance(list.width, 50, PixelFormat.RGBA_8888, 1).surface, Rect(), Point())
        var captured: Rect? = null
        // Asks for 0,10 to 5000,5000; the answer keeps the top of 10 but is cut to the list's
        // width and its first child's height.
        target!!.callback.onScrollCaptureImageRequest(session, CancellationSignal(), Rect(0, 10, 5000, 5000)) { captured = it }
        assertEquals(Rect(0, 10, list.width, (list as ViewGroup).getChildAt(0).height), captured)
    }

    @Test fun layoutBoundsFollowTheProperty() {
        val drawn = { Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888).also { screen.draw(Canvas(it)) } }
        val plain = drawn()
        SystemProperties.set("debug.layout", "true")
        // Invokes the registered property change callbacks by reflection; the flag changes only
        // after the main looper runs.
        ReflectionHelpers.callStaticMethod<Any>(SystemProperties::class.java, "callChangeCallbacks")
        assertFalse(screen.showLayoutBounds)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.showLayoutBounds)
        assertFalse(drawn().sameAs(plain))
        // On SDK 29 with the property still true, a refresh queues nothing. Once the property is
        // false, a refresh clears the flag at once and leaves work queued.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 29)
        LayoutBoundsRefresher().run()
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle)
        SystemProperties.set("debug.layout", "false")
        LayoutBoundsRefresher().run()
        assertFalse(screen.showLayoutBounds)
        assertFalse(shadowOf(Looper.getMainLooper()).isIdle)
    }
}
