/*
 * Checks the app list and the lazy list helpers behind it. The first test registers launchable
 * activities with the shadow package manager. It then waits for a sorted list with one entry per
 * package, and for a package removed before a pause and resume to disappear. The other tests check
 * LazyItemProvider's item and index lookup and its equality, and that recomposing after the items
 * change reuses rows whose key stays the same.
 */
package unnamed

import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    @Test fun listsLaunchableAppsAndFollowsChanges() {
        // One package has both a leanback and a phone launcher entry, and only the leanback label
        // is expected. The order Alpha, beta, TV app ignores case; plain string order would put TV
        // app before beta.
        app("org.example.tv", "TV app", "android.intent.category.LEANBACK_LAUNCHER")
        app("org.example.tv", "Phone app", "android.intent.category.LAUNCHER")
        app("org.example.b", "beta", "android.intent.category.LAUNCHER")
        app("org.example.a", "Alpha", "android.intent.category.LAUNCHER")
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Skips the first four texts, which are the controls above the app list.
        val list = { texts(controller.get().findViewById(android.R.id.content)).drop(4) }
        await { list() == listOf("Alpha", "beta", "TV app") }
        shadowOf(controller.get().packageManager)
            .removeResolveInfosForIntent(Intent(Intent.ACTION_MAIN).addCategory("android.intent.category.LAUNCHER"), "org.example.b")
        // Pausing and resuming makes the activity read the installed apps again.
        controller.pause().resume()
        await { list() == listOf("Alpha", "TV app") }
    }

    private val apps = List(13) { AppEntry("p$it", "L$it") }
    private val source = ItemsSource(apps)

    @Test fun getItemTakesTheWindowThenTheSource() {
        // The interval list covers indices 10 to 12. Index 12 gives its own "c", index 11 holds
        // null and falls back to the source's item, and index 0 lies outside the window and comes
        // from the source.
        val provider = LazyItemProvider(LazyState(source, 0), source, IntervalList(arrayOf("a", null, "c"), 10))
        assertEquals("c", provider.getItem(12))
        assertSame(apps[11], provider.getItem(11))
        assertSame(apps[0], provider.getItem(0))
        assertEquals(12, provider.getIndex("c"))
        assertEquals(-1, provider.getIndex("d"))
        val other = LazyItemProvider(LazyState(source, 5), source, IntervalList(arrayOf(), 0))
        // Equality ignores the state's index and the interval list but needs the very same
        // ItemsSource instance: a new source over the same list is unequal.
        assertEquals(provider, other)
        assertEquals(provider.hashCode(), other.hashCode())
        assertNotEquals(provider, LazyItemProvider(LazyState(source, 0), ItemsSource(apps), IntervalList(arrayOf(), 0)))
    }

    @Test fun composerSkipsUnchangedItemsAndRunsChangedOnes() {
        val source = ItemsSource(listOf(AppEntry("a", "A"), AppEntry("b", "B")))
        val provider = LazyItemProvider(LazyState(source, 0), source, IntervalList(arrayOf(), 0))
        val root = LinearLayout(RuntimeEnvironment.getApplication())
        val composer = Composer(root)
        // Emits one item per provider index with its key, using the composer passed in as the
        // first argument.
        val content: (Any?, Any?) -> Any? = { c, _ -> for (i in 0 until provider.count) provider.Item(i, provider.getKey(i), c as Composer, 0) }
        composer.compose(content)
        source.setItems(listOf(AppEntry("a", "A renamed"), AppEntry("c", "C")))
        composer.compose(content)
        // Key a is unchanged, so its row keeps the old text A despite the rename; b gave way to c,
        // which is composed fresh as C.
        assertEquals(listOf("A", "C"), texts(root))
    }
}
