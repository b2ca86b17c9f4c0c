/*
 * Robolectric tests of the hot and special offers screens against a local offer server. They cover
 * which offers are listed, the offer dialog, and the alarm-driven check that pays once the offered
 * app is installed. Each test starts the server and points the app at it before any screen opens.
 * Afterwards it stops the server and clears the proxy properties, so a changed port does not carry
 * into the next test. A screen counts as loaded once AppOffer's shared progress dialog stops
 * showing, whether the request succeeded or failed. Installs are faked through Robolectric's
 * package manager, which both filters the list and triggers the payout.
 */
package ixrotec.wineasymoney

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import com.sun.net.httpserver.HttpServer

import ixrotec.wineasymoney.Activity_Class.Hot_Offers_Class
import ixrotec.wineasymoney.Activity_Class.Special_Offers_Class
import ixrotec.wineasymoney.Receiver_Class.Alarm_Start_Receiver

import offer_api.OfferServer

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

import java.net.InetSocketAddress

import unnamed.AppOffer

@RunWith(RobolectricTestRunner::class)
class OffersTest {

    private lateinit var server: OfferServer

    @Before
    fun startServer() {
        server = OfferServer.start()
        server.pointAppHere()
    }

    @After
    fun stopServer() {
        server.stop()
        // The refusing-server test redirects the app by changing http.proxyPort, so leaving these
        // properties set would send later requests to a stopped port.
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
    }

    // Opens an offers screen and waits until its list has loaded or failed.
    private fun <T : Activity> open(type: Class<T>): ActivityController<T> {
        val controller = Robolectric.buildActivity(type).setup()
        // The progress dialog is held statically on AppOffer, and the wait ends once it hides,
        // after success or failure alike.
        waitUntil { !AppOffer.progressDialog!!.isShowing }
        return controller
    }

    private fun list(activity: Activity) = activity.findViewById<ListView>(R.id.list_special_offer)

    private fun rows(activity: Activity): List<String> {
        val adapter = list(activity).adapter ?: return emptyList()
        // Rows are built straight from the adapter rather than read off the list, so offers beyond
        // the visible part are included too.
        return (0 until adapter.count).map {
            val row = adapter.getView(it, null, list(activity))
            row.findViewById<TextView>(R.id.tv_special_list_app_title).text.toString() + " / " +
                    row.findViewById<TextView>(R.id.tv_special_list_coins).text
        }
    }

    private fun noOfferPanel(activity: Activity) = activity.findViewById<LinearLayout>(R.id.lv_offer_not_available).visibility

    private fun receiverState() = app.packageManager.getComponentEnabledSetting(ComponentName(app, Alarm_Start_Receiver::class.java))

    @Test
    fun hotOffersListTheirOffersAndEarnWatchesForTheInstall() {
        installApp("com.example.bubblepop")
        val activity = open(Hot_Offers_Class::class.java).get()
        // left out: this app itself, the installed app and the offer whose status is not "1"
        assertEquals(listOf("Daily Recipes / 150 Coins"), rows(activity))
        assertEquals(View.GONE, noOfferPanel(activity))

        // clickItem lays the list out first, since an unmeasured list has no child rows to tap.
        clickItem(list(activity), 0)
        assertEquals("Daily Recipes", dialogText(R.id.iv_offer_title))
        assertEquals("EARN 150 POINTS", dialogText(R.id.tv_offer_earn_coins))
        assertTrue(dialogText(R.id.tv_offer_deails).startsWith("Search the keyword on Play Store"))
        // Copying puts the search keyword on the clipboard and echoes it in a toast.
        clickInDialog(R.id.tv_offer_copy_keyword)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("daily recipes cook", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("Copy Keyword : daily recipes cook", toast())

        // Earn records the offer's coins and package, opens a Play Store search for the keyword,
        // and enables Alarm_Start_Receiver on an alarm repeating every 1000 ms to watch for the
        // install.
        clickInDialog(R.id.tv_offer_earn_coins)
        val search = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, search.action)
        assertEquals("market://search?q=daily recipes cook&c=apps", search.data.toString())
        assertEquals("150", pref(AppOffer.lastCoin))
        assertEquals("com.example.dailyrecipes", pref(AppOffer.appPackage))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, receiverState())
        assertEquals(1000, alarms().peekNextScheduledAlarm()!!.interval)
    }

    @Test
    fun installedOfferAppEarnsItsPointsAndTheScreenSaysSo() {
        setCoins(7)
        val controller = open(Special_Offers_Class::class.java)
        val activity = controller.get()
        // The special offers screen lists a different set from the hot offers screen.
        assertEquals(listOf("Word Quest / 250 Coins", "Step Counter / 300 Coins"), rows(activity))
        clickItem(list(activity), 1)
        assertEquals("step counter walk", dialogText(R.id.tv_offer_set_keyword))
        clickInDialog(R.id.tv_offer_earn_coins)
        // The alarm's PendingIntent is kept so the receiver can be fired by hand.
        val alarm = alarms().peekNextScheduledAlarm()!!.operation!!

        // while the app is missing, the alarm's broadcasts change nothing
        alarm.send()
        idle()
        assertEquals(7, coins())
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, receiverState())

        installApp("com.example.stepcounter")
        alarm.send()
        idle()
        // Once the package appears, the next broadcast adds the offer's 300 to the 7 already held,
        // sets appInstalled to "true", and switches the receiver and its alarm off.
        assertEquals(307, coins())
        assertEquals("true", pref(AppOffer.appInstalled))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, receiverState())
        assertNull(alarms().peekNextScheduledAlarm())

        // Pausing and resuming makes the screen notice the appInstalled flag, show the earned
        // points and reset the flag to "false", so the message shows only once.
        controller.pause().resume()
        assertEquals("You have earn 300 point", dialogText(R.id.tv_offer_coin_details))
        assertEquals("307", activity.findViewById<TextView>(R.id.tv_coin).text.toString())
        assertEquals("false", pref(AppOffer.appInstalled))
    }

    @Test
    fun noOfferPanelWhenNothingIsLeftOrTheServerSaysNo() {
        installApp("com.example.dailyrecipes")
        installApp("com.example.bubblepop")
        installApp("com.example.oldweather")
        // With these packages installed nothing is left to list, so the no-offer panel shows, and
        // the progress dialog must be hidden here too.
        val allInstalled = open(Hot_Offers_Class::class.java).get()
        assertEquals(emptyList<String>(), rows(allInstalled))
        assertEquals(View.VISIBLE, noOfferPanel(allInstalled))
        assertFalse(AppOffer.progressDialog!!.isShowing)
        for (offer in listOf("wordquest", "stepcounter", "flashlight")) installApp("com.example." + offer)
        assertEquals(View.VISIBLE, noOfferPanel(open(Special_Offers_Class::class.java).get()))
        assertFalse(AppOffer.progressDialog!!.isShowing)

        // a server that answers STATUS "0"
        val refusing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        refusing.createContext("/") { exchange ->
            val body = "{\"STATUS\":\"0\",\"DETAIL\":\"\",\"DATA\":[]}".toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        refusing.start()
        // Only the proxy port changes, so the app's requests reach this refusing server instead of
        // the offer server; stopServer clears it again.
        System.setProperty("http.proxyPort", "" + refusing.address.port)
        try {
            val refused = open(Special_Offers_Class::class.java).get()
            // A STATUS of "0" is treated like an empty result: the panel shows and no rows are
            // listed.
            assertEquals(View.VISIBLE, noOfferPanel(refused))
            assertEquals(emptyList<String>(), rows(refused))
        } finally {
            refusing.stop(0)
        }
    }

    @Test
    fun stoppedServerLeavesNoProgressDialog() {
        // Stopping the server before opening makes each request fail, and the progress dialog must
        // still be dismissed.
        server.stop()
        for (type in listOf(Hot_Offers_Class::class.java, Special_Offers_Class::class.java)) {
            val activity = open(type).get()
            assertFalse(AppOffer.progressDialog!!.isShowing)
            assertEquals(emptyList<String>(), rows(activity))
        }
    }

    @Test
    fun offlineOffersScreenLoadsNothing() {
        goOffline()
        val activity = Robolectric.buildActivity(Hot_Offers_Class::class.java).setup().get()
        assertEquals("Please Check Your Internet Connection", toast())
        // Offline, no adapter is ever set on the list.
        assertNull(list(activity).adapter)
    }
}
