/*
 * On each alarm broadcast, parses the claim time stored under dailyCheckinValue and returns until
 * a full day has passed since then. After that it clears both check-in preferences so that a new
 * claim can be made, then cancels the alarm and disables this receiver.
 */
package ixrotec.wineasymoney.Receiver_Class

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import java.text.SimpleDateFormat
import java.util.Calendar

import unnamed.AppOffer

// Polled by the alarm that a daily claim sets: 24 hours after the claim, the next claim is opened.
class Daily_Checkin_Receiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val claimTime = AppOffer.getPref(context, AppOffer.dailyCheckinValue, "")!!
        // The pattern must match the way the claim time was written; parsing uses the device's
        // default time zone and locale.
        val dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            // A claim made 23 hours ago gives 82,800,000 ms, below the limit, so the method
            // returns; one made 25 hours ago goes on.
            val elapsedMillis = Calendar.getInstance().timeInMillis - dateFormat.parse(claimTime).time
            // The limit, 86,400,000 ms, fits in an Int.
            if (elapsedMillis < 24 * 60 * 60 * 1000) {
                return
            }
        } catch (ex: Exception) {
            // An empty or malformed stored time throws here; the method returns and the alarm
            // stays active.
            ex.printStackTrace()
            return
        }

        AppOffer.putPref(context, AppOffer.dailyCheckinTime, "")
        AppOffer.putPref(context, AppOffer.dailyCheckinValue, "")

        val am = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // The PendingIntent matches on request code 0 and the receiver component, whichever
        // Context builds it.
        am.cancel(PendingIntent.getBroadcast(context.applicationContext, 0, Intent(context.applicationContext, Daily_Checkin_Receiver::class.java), 0))
        context.packageManager.setComponentEnabledSetting(ComponentName(context, Daily_Checkin_Receiver::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP)
    }
}
