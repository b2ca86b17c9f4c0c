/*
 * Robolectric tests for library helpers. NetworkStatus should name the active network. ValueCache
 * should fetch the WebView user-agent once on the main thread and then cache it. The toArray,
 * toTypedArray and equalsOptionalIgnoreCase utilities are checked too. Network states are faked by
 * building NetworkInfo through Robolectric and writing its type and subtype names by reflection.
 * The array tests feed collections whose claimed size disagrees with their iterator, which pins
 * down that the copy follows the iterator.
 */
package ixrotec.wineasymoney

import android.Manifest
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.webkit.WebView

import com.pelrotor.android.network.NetworkStatus
import com.pelrotor.android.network.ValueCache

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers

import java.util.concurrent.Executors

import unnamed.StringUtils2
import unnamed.toArray
import unnamed.toTypedArray

@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    /**
     * NetworkInfo has no public setters for these names, so they are written into its private
     * fields; the state argument decides whether the network counts as connected.
     */
    private fun network(type: Int, typeName: String, subtypeName: String, state: NetworkInfo.State) {
        val info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, state)
        ReflectionHelpers.setField(info, "mTypeName", typeName)
        ReflectionHelpers.setField(info, "mSubtypeName", subtypeName)
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(info)
    }

    @Test
    fun networkStatusNamesTheConnectedNetwork() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        network(ConnectivityManager.TYPE_WIFI, "WIFI", "", NetworkInfo.State.CONNECTED)
        assertEquals("WIFI", NetworkStatus(app).typeName)
        network(ConnectivityManager.TYPE_MOBILE, "MOBILE", "LTE", NetworkInfo.State.CONNECTED)
        // For mobile the subtype name is reported; for Wi-Fi with an empty subtype the type name
        // is used.
        assertEquals("LTE", NetworkStatus(app).typeName)
    }

    @Test
    fun networkStatusIsEmptyWithoutANetworkOrThePermission() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        network(ConnectivityManager.TYPE_WIFI, "WIFI", "", NetworkInfo.State.DISCONNECTED)
        // A network that is present but disconnected reads as empty, the same as having no network
        // at all.
        assertEquals("", NetworkStatus(app).typeName)
        goOffline()
        assertEquals("", NetworkStatus(app).typeName)

        network(ConnectivityManager.TYPE_WIFI, "WIFI", "", NetworkInfo.State.CONNECTED)
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        // Without the network-state permission the status is empty even though a connected network
        // is set.
        assertEquals("", NetworkStatus(app).typeName)
    }

    @Test
    fun valueCacheFetchesOnTheMainThreadOnceThenCaches() {
        val background = Executors.newSingleThreadExecutor()
        try {
            // The fetch runs on a background thread because it posts its WebView work to the main
            // thread and blocks for the answer; waitUntil keeps idling the main looper so that
            // work can run.
            val fetched = background.submit<String> { ValueCache.fetcher.fetch(app) }
            waitUntil { fetched.isDone }
            // The expected value comes from a fresh WebView, so the test matches whatever the
            // Robolectric WebView reports.
            assertEquals(WebView(app).settings.userAgentString, fetched.get())
            // now answered from the cache, even on the main thread, which a fetch would block
            assertTrue(Looper.getMainLooper().isCurrentThread)
            // assertSame shows the cached string object itself is returned, not the result of a
            // new fetch.
            assertSame(fetched.get(), ValueCache.fetcher.fetch(app))
        } finally {
            background.shutdownNow()
        }
    }

    // A collection whose size says one thing while its iterator yields another, as when it changes during a copy.
    private class Changing(private val claimed: Int, private val items: List<Any?>) : AbstractCollection<Any?>() {
        override val size get() = claimed
        override fun iterator() = items.iterator()
    }

    @Test
    fun toArrayCopiesWhatTheIteratorYields() {
        assertArrayEquals(arrayOf<Any?>(1, 2, 3), toArray(listOf(1, 2, 3)))
        assertEquals(0, toArray(emptyList<Any>()).size)
        // Claiming 2 but yielding 5 still gives all five, and claiming 4 but yielding 2 gives
        // exactly two with no trailing nulls.
        assertArrayEquals(arrayOf<Any?>(1, 2, 3, 4, 5), toArray(Changing(2, listOf(1, 2, 3, 4, 5))))
        assertArrayEquals(arrayOf<Any?>(1, 2), toArray(Changing(4, listOf(1, 2))))
    }

    @Test
    fun toTypedArrayFillsTheGivenArrayOrMakesOneOfItsType() {
        val large = arrayOf<Any?>("x", "x", "x", "x")
        assertSame(large, toTypedArray(listOf("a", "b"), large))
        // When the given array is larger, the items are copied in, the slot right after them is
        // set to null, and later slots keep their old "x".
        assertArrayEquals(arrayOf<Any?>("a", "b", null, "x"), large)

        val small: Array<Any?> = arrayOfNulls<String>(1) as Array<Any?>
        val made = toTypedArray(listOf("a", "b", "c"), small)
        assertArrayEquals(arrayOf<Any?>("a", "b", "c"), made)
        // When the given array is too small, a new array is made with the same component type,
        // here String, sized for all the items.
        assertEquals(String::class.java, made.javaClass.componentType)
        // A claimed size of 1 with three items still yields all three.
        assertArrayEquals(arrayOf<Any?>("a", "b", "c"), toTypedArray(Changing(1, listOf("a", "b", "c")), arrayOfNulls(1)))

        val empty = arrayOf<Any?>("x", "x")
        assertSame(empty, toTypedArray(emptyList<Any>(), empty))
        // An empty source still writes the null marker into the first slot.
        assertNull(empty[0])
        assertEquals("x", empty[1])
    }

    @Test
    fun equalsOptionalIgnoreCaseComparesNullsAndCase() {
        assertTrue(StringUtils2.equalsOptionalIgnoreCase(null, null, false))
        assertFalse(StringUtils2.equalsOptionalIgnoreCase(null, "a", true))
        assertFalse(StringUtils2.equalsOptionalIgnoreCase("a", null, true))
        assertTrue(StringUtils2.equalsOptionalIgnoreCase("Coin", "cOIN", true))
        // Case is ignored only when the flag is true; two nulls count as equal, and a single null
        // as unequal.
        assertFalse(StringUtils2.equalsOptionalIgnoreCase("Coin", "cOIN", false))
        assertTrue(StringUtils2.equalsOptionalIgnoreCase("Coin", "Coin", false))
    }
}
