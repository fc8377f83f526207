/*
 * Lets the system capture the app list as one long image. The search reports the list's full size
 * as the capture area, start and end report ready at once, and each image request runs a job on
 * the capture thread. requestImage draws the requested part of the list into the session surface.
 */
package unnamed

import android.graphics.Rect
import android.os.CancellationSignal
import android.view.ScrollCaptureCallback
import android.view.ScrollCaptureSession
import android.view.View
import java.util.function.Consumer
import kotlinx.coroutines.runBlocking

class ScrollCaptureSource(private val list: View) : ScrollCaptureCallback {
    override fun onScrollCaptureSearch(signal: CancellationSignal, onReady: Consumer<Rect>) =
        onReady.accept(Rect(0, 0, list.width, list.height))

    override fun onScrollCaptureStart(session: ScrollCaptureSession, signal: CancellationSignal, onReady: Runnable) =
        onReady.run()

    override fun onScrollCaptureImageRequest(session: ScrollCaptureSession, signal: CancellationSignal, captureArea: Rect, onComplete: Consumer<Rect>) {
        // runBlocking holds the capture thread until the job returns, with onComplete passed along
        // to it.
        runBlocking { BackgroundJob(2, this@ScrollCaptureSource, session, captureArea, onComplete, false).invoke(null) }
    }

    override fun onScrollCaptureEnd(onReady: Runnable) = onReady.run()

    fun requestImage(session: ScrollCaptureSession, region: ScrollCaptureRegion): ScrollCaptureRegion {
        val part = RegionMapper.toRect(region)
        // intersect clips part to the list bounds: with a 1080 by 5000 list, a request from 0,4800
        // to 1080,5200 becomes 0,4800 to 1080,5000. With no overlap it returns an empty region and
        // draws nothing.
        if (!part.intersect(0, 0, list.width, list.height)) return ScrollCaptureRegion(0, 0, 0, 0)
        val canvas = session.surface.lockCanvas(null)
        // Shifting by part's top-left corner puts that point of the list at the surface origin.
        canvas.translate(-part.left.toFloat(), -part.top.toFloat())
        list.draw(canvas)
        session.surface.unlockCanvasAndPost(canvas)
        return ScrollCaptureRegion(part.left, part.top, part.right, part.bottom)
    }
}
