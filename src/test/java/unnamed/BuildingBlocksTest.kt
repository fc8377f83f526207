/*
 * Checks two building blocks under Robolectric. A border element caches on its node's first
 * update, then keeps that cache and invalidates the view on later updates. It equals an element
 * with the same shape and values, and not one whose last value differs. Measurement and offset
 * helpers give fixed results for a four-item lazy state at index 2.
 */
package unnamed

import android.graphics.drawable.shapes.OvalShape
import android.view.View
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BuildingBlocksTest {
    @Test fun borderCachesOnFirstUpdateAndRedraws() {
        val element = BorderElement(OvalShape(), 2f, 7L)
        val node = element.create() as BorderNode
        assertNull(node.cache)
        node.view = View(RuntimeEnvironment.getApplication())
        element.update(node)
        val cache = node.cache
        // Clears the invalidated flag so the assertion below sees only the second update.
        shadowOf(node.view).clearWasInvalidated()
        element.update(node)
        assertSame(cache, node.cache)
        assertTrue(shadowOf(node.view).wasInvalidated())
        assertEquals(element, BorderElement(element.shape, 2f, 7L))
        // Changing only the last argument, from 7 to 8, breaks equality.
        assertNotEquals(element, BorderElement(element.shape, 2f, 8L))
    }

    @Test fun measurementsAndOffsets() {
        val state = LazyState(ItemsSource(List(4) { AppEntry("p", "l") }), 0).apply { index = 2 }
        assertEquals(listOf<Any>(4, 4, -2f), (0..2).map { MeasurementSource(Measurer(state), it.toByte()).get() })
        val shifted = OffsetFloatFunction({ 2.7f }, null) { start, middle, end -> start * 100 + middle * 10 + end }
        assertEquals(-287f, shifted.apply(-1f, 0.5f, 10f), 0f)
    }
}
