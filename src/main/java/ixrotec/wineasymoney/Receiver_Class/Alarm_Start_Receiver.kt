/*
 * On each alarm broadcast, checks whether the package stored under appPackage is installed. While
 * it is not, it returns and leaves the alarm running. Once it is, it adds lastCoin to appCoin,
 * sets appInstalled, cancels the alarm and disables this receiver.
 */
package ixrotec.wineasymoney.Receiver_Class

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import unnamed.AppOffer

// Polled by the alarm that an offer's Earn sets: once the offer's app is installed, its points are credited.
class Alarm_Start_Receiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val offerPackage = AppOffer.getPref(context, AppOffer.appPackage, "")!!
        if (!isAppInstalled(context, offerPackage)) {
            return
        }

        // If appCoin holds "120" and lastCoin "30", "150" is stored; a non-numeric value makes
        // parseInt throw NumberFormatException out of onReceive.
        val coins = Integer.parseInt(AppOffer.getPref(context, AppOffer.appCoin, "0")) + Integer.parseInt(AppOffer.getPref(context, AppOffer.lastCoin, "0"))
        AppOffer.putPref(context, AppOffer.appCoin, "" + coins)
        AppOffer.putPref(context, AppOffer.appInstalled, "true")

        // stop polling until the next offer is taken
        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // Cancel matches only an alarm whose PendingIntent has request code 0 and an intent naming
        // this receiver class.
        am.cancel(PendingIntent.getBroadcast(context, 0, Intent(context, Alarm_Start_Receiver::class.java), 0))
        // Once disabled, the component gets no further broadcasts until it is enabled again;
        // DONT_KILL_APP keeps the process running.
        context.packageManager.setComponentEnabledSetting(ComponentName(context, Alarm_Start_Receiver::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
    }

    private fun isAppInstalled(context: Context, pkgName: String): Boolean {
        return try {
            // Only the exception signals a missing package; the returned info is ignored.
            context.packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
