/*
 * Runs a daily check-in screen that awards a fixed coin bonus and keeps it to one claim per
 * elapsed day, using two preferences read and written through AppOffer. A flag preference holds
 * "1" after a claim and an empty string otherwise, and a second preference holds the claim
 * timestamp. Opening the screen with the flag set, or tapping claim, runs tryClaim. tryClaim
 * measures elapsed time with computeTimeLeft, then either resets both preferences and shows the
 * win dialog or shows a countdown dialog. Confirming the win dialog records the claim, adds the
 * coins and schedules the check-in receiver through AlarmManager.
 */
package ixrotec.wineasymoney.Activity_Class

import android.app.AlarmManager
import android.app.Dialog
import android.app.PendingIntent
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.android.gms.ads.AdView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import ixrotec.wineasymoney.R
import ixrotec.wineasymoney.Receiver_Class.Daily_Checkin_Receiver

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import unnamed.AppOffer

class Daily_Checkin_Class : AppCompatActivity()
{
    @BindView(R.id.iv_back) lateinit var iv_back: ImageView
    @BindView(R.id.tv_coin) lateinit var tv_coin: TextView
    @BindView(R.id.tv_title) lateinit var tv_title: TextView
    @BindView(R.id.tv_claim) lateinit var tv_claim: TextView
    @BindView(R.id.tv_daily_chekin_points) lateinit var tv_daily_chekin_points: TextView

    lateinit var  context: Context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.daily_checkin_class)
        ButterKnife.bind(this)

        context = this
        tv_title.setText("Daily Check In")

        // A flag of "1" means a claim is on record, so the elapsed-time check runs as soon as the
        // screen opens, before any tap.
        val checkClaim = AppOffer.getPref(context, AppOffer.dailyCheckinTime, "")
        if(checkClaim!!.equals("1", true))
            tryClaim()

        val parent = findViewById<RelativeLayout>(R.id.banner_ad)
        adView = AdView(context)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(AppOffer.bannerAdUnitId)
        parent.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)

        AppOffer.showInterstitialAd(context)
        AppOffer.loadInterstitialAd(context)
    }

    @OnClick(R.id.iv_back, R.id.tv_claim)
    protected fun onClick(aView: View) {
        when (aView.id) {
            R.id.iv_back -> finish()
            R.id.tv_claim -> {
                // A claim needs a network, and without one only a toast is shown. An empty flag
                // means no claim is on record, so the bonus is offered directly with no time
                // check.
                if (AppOffer.isNetworkAvailable(context)) {
                    val checkClaim = AppOffer.getPref(context, AppOffer.dailyCheckinTime, "")
                    if (checkClaim!!.equals("", true))
                        showWinDialog()
                    else
                        tryClaim()
                } else AppOffer.showNoInternetToast(context)
            }
        }
    }

    /**
     * Relies on computeTimeLeft filling the shared duration fields first. Once at least one whole
     * day has passed, both preferences are cleared before the win dialog, so the flag reads as
     * unclaimed. Otherwise the elapsed hours, minutes and seconds go to the countdown dialog. If
     * the stored timestamp fails to parse, the fields keep their earlier values, which are zero on
     * the first call, so the countdown dialog appears.
     */
    private fun tryClaim() {
        computeTimeLeft()
        try {
            if (remainingDays >= 1) {
                AppOffer.putPref(context, AppOffer.dailyCheckinTime, "")
                AppOffer.putPref(context, AppOffer.dailyCheckinValue, "")
                showWinDialog()
            }
            else
                showTimeLeftDialog(remainingHours, remainingMinutes, remainingSeconds)
        }
        catch (ex: Exception) { ex.printStackTrace() }
    }

    lateinit var dialog: Dialog
    lateinit var descView: TextView
    lateinit var doneView: TextView
    /**
     * computeTimeLeft stores the time elapsed since the last claim in these fields, and
     * showTimeLeftDialog then overwrites them with the time left.
     */
    private var remainingMillis: Long = 0
    private var remainingSeconds: Long = 0
    private var remainingMinutes: Long = 0
    private var remainingHours: Long = 0
    private var remainingDays: Long = 0

    private fun showTimeLeftDialog(hours: Long, minutes: Long, seconds: Long) {
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.daily_checkin_time_left_dialog)
        dialog.setCancelable(false)

        descView = dialog.findViewById<TextView>(R.id.tv_time_left_desc)
         // Turns elapsed time into time left by subtracting it from 24:00:00, which the default
         // lenient parser reads as the following midnight. For example, an elapsed 5:30:0 gives 18
         // : 30 : 0, and the numbers shown are not zero-padded. These fields are shared with
         // computeTimeLeft and recordCheckin and are overwritten here.
         currentTime = "24:00:00"
         lastClaimTime = "${hours}:${minutes}:${seconds}"

        dateFormat = SimpleDateFormat("HH:mm:ss")
        try {
            startDate = dateFormat.parse(lastClaimTime)
            endDate = dateFormat.parse(currentTime)

            remainingMillis = endDate.time - startDate.time

            remainingSeconds = remainingMillis / 1000 % 60
            remainingMinutes = remainingMillis / (60 * 1000) % 60
            remainingHours = remainingMillis / (60 * 60 * 1000) % 24

            descView.setText("Sorry! wait for next daily bonus\n\n" +
                    "${remainingHours} : ${remainingMinutes} : ${remainingSeconds}")
        }
        catch (ex: Exception) { ex.printStackTrace() }

        doneView = dialog.findViewById<TextView>(R.id.tv_time_left_done)
        doneView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // Closing the countdown also finishes the activity.
                finish()
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private fun showWinDialog()
    {
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.daily_checkin_win_dialog)
        dialog.setCancelable(false)

        descView = dialog.findViewById<TextView>(R.id.tv_desc)
        descView.setText("You have earn " + AppOffer.dailyCheckinCoin + " Coins")
        doneView = dialog.findViewById<TextView>(R.id.tv_done)

        doneView.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                // The claim is recorded before the coins are added. The receiver component is then
                // set to enabled so that the broadcast scheduled below reaches it.
                dialog.dismiss()
                recordCheckin()
                addCoinsFromDialog()
                context.getPackageManager().setComponentEnabledSetting(
                        ComponentName(context, Daily_Checkin_Receiver::class.java),
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP)

                val manager = getSystemService(Context.ALARM_SERVICE) as AlarmManager
                val intent = Intent(applicationContext, Daily_Checkin_Receiver::class.java)
                // Request code 0 and no flags, so each confirmation resolves to the same
                // PendingIntent for this intent.
                val pendingIntent = PendingIntent.getBroadcast(applicationContext, 0, intent, 0)

                // A repeating wake-up alarm with its first trigger now and a 1000 ms interval.
                // Setting it again with the same PendingIntent replaces the earlier alarm.
                manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), 1000, pendingIntent)
                AppOffer.showStartAppAd(context)
            }
        })
        dialog.show()
    }

    /**
     * Reads the stored coin total as a decimal string, adds the bonus and writes the result back.
     * For example, "40" with a bonus of 10 stores "50". A non-numeric stored value makes parseInt
     * throw, and nothing catches it here. The label is refreshed from the stored value, not from
     * the local sum.
     */
    private fun addCoinsFromDialog() {
        val coins = AppOffer.dailyCheckinCoin
        var total = 0
        val currentCoin = AppOffer.getPref(context, AppOffer.appCoin, "0")
        total = Integer.parseInt(currentCoin)
        total += coins
        AppOffer.putPref(context, AppOffer.appCoin, "" + total)
        tv_coin.setText("" + AppOffer.getPref(context, AppOffer.appCoin, "0")!!)
    }

    lateinit var calendar: Calendar
    lateinit var dateFormat: SimpleDateFormat
    lateinit var currentTime: String
    /**
     * Sets the flag to "1" and stores the current local time in the MM/dd/yyyy HH:mm:ss pattern.
     * computeTimeLeft parses this exact pattern, so the two must change together.
     */
    private fun recordCheckin() {
        //Store in shared time
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        currentTime = dateFormat.format(calendar.getTime())

        AppOffer.putPref(context, AppOffer.dailyCheckinTime, "1")
        AppOffer.putPref(context, AppOffer.dailyCheckinValue, currentTime)
    }

    lateinit var parserFormat: SimpleDateFormat
    lateinit var lastClaimTime: String
    lateinit var startDate: Date
    lateinit var endDate: Date

    /**
     * Elapsed time is the current time minus the stored claim time. The current time is formatted
     * and reparsed in the same pattern, which drops milliseconds. For example, a claim at 10:00:00
     * one day, checked at 12:15:30 the next, gives 26h15m30s: days 1, hours 2, minutes 15, seconds
     * 30.
     */
    private fun computeTimeLeft() {
        //Get stored value
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        currentTime = dateFormat.format(calendar.getTime())
        lastClaimTime = AppOffer.getPref(context, AppOffer.dailyCheckinValue, "")!!

        parserFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            startDate = parserFormat.parse(lastClaimTime)
            endDate = parserFormat.parse(currentTime)
            remainingMillis = endDate.getTime() - startDate.getTime()

            remainingSeconds = remainingMillis / 1000 % 60
            remainingMinutes = remainingMillis / (60 * 1000) % 60
            // Hours wrap at 24 because whole days are counted only in remainingDays.
            remainingHours = remainingMillis / (60 * 60 * 1000) % 24
            remainingDays = remainingMillis / (24 * 60 * 60 * 1000)
        }
        catch (ex: Exception) { ex.printStackTrace() }
    }

    lateinit var adView: AdView
    override fun onResume() {
        super.onResume()
        // Reloads the total each time the screen comes back to the foreground, so the label shows
        // the currently stored total.
        tv_coin.setText("" + AppOffer.getPref(context, AppOffer.appCoin, "0")!!)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
