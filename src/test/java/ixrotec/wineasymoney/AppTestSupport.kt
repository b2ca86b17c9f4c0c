package ixrotec.wineasymoney

import android.app.AlarmManager
import android.app.Dialog
import android.app.Application
import android.content.Context
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.AbsListView
import android.widget.TextView

import org.junit.Assert
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date

import unnamed.AppOffer

// Shared steps of the app's tests: the device state they set up and the screen output they read.

val app: Application get() = RuntimeEnvironment.getApplication()

/**
 * A missing key reads as "", so tests can assert that the app cleared a key.
 */
fun pref(key: String): String? = AppOffer.getPref(app, key, "")

/**
 * A missing balance counts as 0.
 */
fun coins(): Int = Integer.parseInt(AppOffer.getPref(app, AppOffer.appCoin, "0"))

fun setCoins(coins: Int) = AppOffer.putPref(app, AppOffer.appCoin, "" + coins)

/**
 * With no active network, the screens take their no-internet path.
 */
fun goOffline() = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)

fun installApp(packageName: String) {
    val info = PackageInfo()
    info.packageName = packageName
    // Sharing and offer checks look for a package by name, so registering one is enough.
    shadowOf(app.packageManager).installPackage(info)
}

fun alarms() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * This runs the main looper's delayed work as if that many seconds had passed, without waiting in
 * real time.
 */
fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

// Waits, a bounded time, for work posted from other threads (Volley, Glide) to reach the main thread.
fun waitUntil(condition: () -> Boolean) {
    // The 10 s cap lets an unmet condition fail at its assertion instead of hanging the run.
    val end = System.currentTimeMillis() + 10000
    while (!condition() && System.currentTimeMillis() < end) {
        Thread.sleep(20)
        // Idling on each pass runs whatever other threads have posted. Without it the condition
        // could never change.
        idle()
    }
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()

fun dialog(): Dialog = ShadowDialog.getLatestDialog()

fun dialogText(id: Int): String = (dialog().findViewById<View>(id) as TextView).text.toString()

fun clickInDialog(id: Int) = click(dialog().findViewById(id))

// ButterKnife lets one click through until the main thread has run; so each click is followed by an idle.
fun click(view: View) {
    view.performClick()
    idle()
}

// A time stored the way the app stores it, the given hours before now.
fun hoursAgo(hours: Double): String =
        SimpleDateFormat("MM/dd/yyyy HH:mm:ss").format(Date(System.currentTimeMillis() - (hours * 3600000).toLong()))

// Lays the list out as a screen would and taps one of its rows.
fun clickItem(list: AbsListView, position: Int) {
    // A list has no child rows until it is measured and laid out, so getChildAt would return null.
    list.measure(0, 0)
    // A 3000 px height leaves room to lay out every row of these short lists.
    list.layout(0, 0, 1000, 3000)
    list.performItemClick(list.getChildAt(position), position, position.toLong())
    idle()
}

// Times left are counted in whole seconds from the clock, so a second may pass while a test runs.
fun assertMatches(pattern: String, actual: String?) = Assert.assertTrue(actual, Regex(pattern).matches(actual ?: ""))
