/*
 * Runs a card-flip reward screen: nine cards each carry a fixed coin amount, and tapping a card's
 * front either flips it and opens an earn dialog or, while a cooldown flag is stored, checks how
 * long the cooldown has run. Progress lives in AppOffer preferences rather than in fields:
 * flipValue counts confirmed flips from empty through "1" and "2" to "3" and drives the three lock
 * icons, extraWinTimerValue and extraWinTime mark and timestamp the cooldown start, and appCoin
 * holds the coin total. The earn dialog's done button is the only place that advances the count
 * and adds coins, and updateTimer either clears all three flip prefs or shows a dialog that closes
 * the screen.
 */
package ixrotec.wineasymoney.Activity_Class

import android.app.Dialog
import android.content.Context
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

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import ixrotec.wineasymoney.R

import unnamed.AppOffer
import unnamed.FlipAnimation

class Extra_Win_Class : AppCompatActivity() {

    /**
     * Set to this activity in onCreate and used for every preference read or write and for
     * building both dialogs.
     */
    internal lateinit var context: Context
    /**
     * Rebuilt from the tapped card's face and back on each allowed tap; startFlip reads this
     * field, so it must be assigned before startFlip runs.
     */
    internal lateinit var flipAnimation: FlipAnimation
    /**
     * Reassigned by each FrontN handler to that card's container, so startFlip animates whichever
     * card was tapped last.
     */
    lateinit var rootLayout: View
    lateinit var cardFace: View
    lateinit var cardBack: View
    /**
     * Each dialog is created anew on every call; the field keeps the latest instance so its done
     * listener can dismiss it.
     */
    internal lateinit var Extra_Win: Dialog
    internal lateinit var Extra_Time_Left: Dialog
    /**
     * Shared by both dialogs and reassigned each time one is built.
     */
    internal lateinit var tv_desc: TextView
    internal lateinit var tv_done: TextView

    /**
     * Scratch values shared by updateTimer, showTimeLeftDialog and the earn dialog, each of which
     * overwrites them; Re_Current_Time and Re_Last_Flip_Time hold full date strings in updateTimer
     * but hour:minute:second strings in showTimeLeftDialog.
     */
    internal lateinit var Re_Simple_DateFormat: SimpleDateFormat
    internal lateinit var Re_Diff_DateFormat: SimpleDateFormat
    internal lateinit var Re_Calendar: Calendar
    internal lateinit var Re_Start_Date: Date
    internal lateinit var Re_End_Date: Date
    lateinit var Re_Current_Time: String
    lateinit var Re_Last_Flip_Time: String
    /**
     * updateTimer stores the elapsed time here split into parts, then showTimeLeftDialog
     * overwrites seconds, minutes and hours with the time remaining; when parsing fails, the
     * values from the previous run are kept, starting at 0.
     */
    private var diff: Long = 0
    private var seconds: Long = 0
    private var minutes: Long = 0
    private var hours: Long = 0
    private var days: Long = 0

    /**
     * Index i is the reward for card i+1; kept as strings because they are shown as text and
     * parsed with parseInt when credited.
     */
    internal lateinit var cardCoins: Array<String>

    internal lateinit var adView: AdView

    @BindView(R.id.tv_coin)
    lateinit var tv_coin: TextView

    @BindView(R.id.tv_coin1)
    lateinit var tv_coin1: TextView

    @BindView(R.id.tv_coin2)
    lateinit var tv_coin2: TextView

    @BindView(R.id.tv_coin3)
    lateinit var tv_coin3: TextView

    @BindView(R.id.tv_coin4)
    lateinit var tv_coin4: TextView

    @BindView(R.id.tv_coin5)
    lateinit var tv_coin5: TextView

    @BindView(R.id.tv_coin6)
    lateinit var tv_coin6: TextView

    @BindView(R.id.tv_coin7)
    lateinit var tv_coin7: TextView

    @BindView(R.id.tv_coin8)
    lateinit var tv_coin8: TextView

    @BindView(R.id.tv_coin9)
    lateinit var tv_coin9: TextView

    @BindView(R.id.tv_title)
    lateinit var tv_title: TextView

    @BindView(R.id.iv_back)
    lateinit var iv_back: ImageView

    @BindView(R.id.iv_lock1)
    lateinit var iv_lock1: ImageView

    @BindView(R.id.iv_lock2)
    lateinit var iv_lock2: ImageView

    @BindView(R.id.iv_lock3)
    lateinit var iv_lock3: ImageView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.extra_win_class)
        ButterKnife.bind(this)

        context = this

        tv_title.text = "Extra Win Task"

        cardCoins = arrayOf("80", "50", "10", "45", "15", "40", "35", "60", "30")

        tv_coin1.text = cardCoins[0] + " COINS"
        tv_coin2.text = cardCoins[1] + " COINS"
        tv_coin3.text = cardCoins[2] + " COINS"
        tv_coin4.text = cardCoins[3] + " COINS"
        tv_coin5.text = cardCoins[4] + " COINS"
        tv_coin6.text = cardCoins[5] + " COINS"
        tv_coin7.text = cardCoins[6] + " COINS"
        tv_coin8.text = cardCoins[7] + " COINS"
        tv_coin9.text = cardCoins[8] + " COINS"


        // Runs before the lock icons are set, so a cooldown that has expired clears flipValue
        // first and the icons below are then drawn all locked.
        if (AppOffer.getPref(context, AppOffer.extraWinTimerValue, "")!!.equals("1", ignoreCase = true)) {
            updateTimer()
        }

        // Empty locks all three icons, "1" unlocks the first and "2" the first two; any other
        // value leaves the images as the layout defines them.
        if (AppOffer.getPref(context, AppOffer.flipValue, "")!!.equals("", ignoreCase = true)) {
            iv_lock1.setImageResource(R.drawable.lucky_lock)
            iv_lock2.setImageResource(R.drawable.lucky_lock)
            iv_lock3.setImageResource(R.drawable.lucky_lock)
        } else if (AppOffer.getPref(context, AppOffer.flipValue, "")!!.equals("1", ignoreCase = true)) {
            iv_lock1.setImageResource(R.drawable.lucky_unlock)
            iv_lock2.setImageResource(R.drawable.lucky_lock)
            iv_lock3.setImageResource(R.drawable.lucky_lock)
        } else if (AppOffer.getPref(context, AppOffer.flipValue, "")!!.equals("2", ignoreCase = true)) {
            iv_lock1.setImageResource(R.drawable.lucky_unlock)
            iv_lock2.setImageResource(R.drawable.lucky_unlock)
            iv_lock3.setImageResource(R.drawable.lucky_lock)
        }


        // banner ad
        val bannerLayout = findViewById<RelativeLayout>(R.id.banner_ad)
        // The banner is built in code and added to the banner_ad container, using the unit id from
        // AppOffer.
        adView = AdView(this)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(AppOffer.bannerAdUnitId)
        bannerLayout.addView(adView)
        val adRequest = AdRequest.Builder().build()
        adView.loadAd(adRequest)


    }

    @OnClick(R.id.iv_back)
    protected fun onClick(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
        }
    }

    /**
     * Compares the stored cooldown start with the current time and either ends the cooldown or
     * shows how long is left.
     */
    private fun updateTimer() {

        Re_Calendar = Calendar.getInstance()
        Re_Simple_DateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        // Current time is formatted with the same pattern used to store extraWinTime, so both
        // strings parse the same way and milliseconds drop out of the difference.
        Re_Current_Time = Re_Simple_DateFormat.format(Re_Calendar.time)
        Re_Last_Flip_Time = AppOffer.getPref(context, AppOffer.extraWinTime, "")!!
        Re_Diff_DateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        try {
            Re_Start_Date = Re_Diff_DateFormat.parse(Re_Last_Flip_Time)
            Re_End_Date = Re_Diff_DateFormat.parse(Re_Current_Time)
            // For example, a stored time of 10:00:00 and a current time of 11:30:15 on the same
            // day give diff 5,415,000 ms, which splits into 1 h, 30 min and 15 s, with days 0.
            diff = Re_End_Date.time - Re_Start_Date.time
            seconds = diff / 1000 % 60
            minutes = diff / (60 * 1000) % 60
            // Hours wrap modulo 24, so 25 hours gives hours 1; the days > 0 test below is what
            // catches elapsed times of a day or more.
            hours = diff / (60 * 60 * 1000) % 24
            days = diff / (24 * 60 * 60 * 1000)

        } catch (exception: Exception) {
            exception.printStackTrace()
        }

        try {
            // the extra win stays locked for two hours after the third flip
            if (hours >= 2 || days > 0) {
                // Clearing all three prefs resets the flip count and ends the cooldown; when
                // reached from a card tap, this neither redraws the lock icons nor flips the card,
                // so that tap only clears state.
                AppOffer.putPref(context, AppOffer.extraWinTimerValue, "")
                AppOffer.putPref(context, AppOffer.extraWinTime, "")
                AppOffer.putPref(context, AppOffer.flipValue, "")
            } else {
                // Passes the elapsed parts; the dialog turns them into the time remaining.
                showTimeLeftDialog(hours, minutes, seconds)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Non-cancelable, so the done button is the only way out, and it also finishes the activity.
     */
    private fun showTimeLeftDialog(hours: Long, minutes: Long, seconds: Long) {

        Extra_Time_Left = Dialog(context)
        Extra_Time_Left.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Extra_Time_Left.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT))
        Extra_Time_Left.setContentView(R.layout.extra_win_time_left)
        Extra_Time_Left.setCancelable(false)

        // remaining time = 02:00:00 minus the elapsed time
        Re_Current_Time = "02:00:00"
        // Built without zero padding; with elapsed 1, 30 and 15 this is "1:30:15", and subtracting
        // it from 02:00:00 gives 29 min 45 s, shown as "0 : 29 : 45".
        Re_Last_Flip_Time = "" + hours + ":" + minutes + ":" + seconds
        Re_Diff_DateFormat = SimpleDateFormat("HH:mm:ss")
        try {
            Re_Start_Date = Re_Diff_DateFormat.parse(Re_Last_Flip_Time)
            Re_End_Date = Re_Diff_DateFormat.parse(Re_Current_Time)
            diff = Re_End_Date.time - Re_Start_Date.time
            this.seconds = diff / 1000 % 60
            this.minutes = diff / (60 * 1000) % 60
            // No day part is computed here, since updateTimer only calls this when under two hours
            // have passed within the same day count.
            this.hours = diff / (60 * 60 * 1000) % 24
        } catch (e: Exception) {
            e.printStackTrace()
        }

        tv_desc = Extra_Time_Left.findViewById(R.id.tv_extra_left_desc)
        tv_desc.text = "Sorry! try to next extra win coins after \n\n" + this.hours + " : " + this.minutes + " : " + this.seconds
        tv_done = Extra_Time_Left.findViewById(R.id.tv_extra_left_done)
        tv_done.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // The activity is finished first, then the dialog is dismissed.
                finish()
                Extra_Time_Left.dismiss()
            }
        })
        Extra_Time_Left.show()

    }

    /**
     * Card 1 handler; Front2 to Front9 repeat it with their own root, front and back ids and
     * cardCoins index N-1. rootLayout is set before startFlip, which animates it.
     */
    fun Front1(view: View) {

        rootLayout = findViewById(R.id.root1)
        cardFace = findViewById(R.id.front1)
        cardBack = findViewById(R.id.back1)

        // While the cooldown flag is "1", a tap only rechecks the timer and never flips or awards
        // coins.
        if (AppOffer.getPref(context, AppOffer.extraWinTimerValue, "")!!.equals("1", ignoreCase = true)) {
            updateTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showEarnDialog(cardCoins[0])
        }

    }

    fun Back1(view: View) {

    }

    fun Front2(view: View) {

        rootLayout = findViewById(R.id.root2)
        cardFace = findViewById(R.id.front2)
        cardBack = findViewById(R.id.back2)

        if (AppOffer.getPref(context, AppOffer.extraWinTimerValue, "")!!.equals("1", ignoreCase = true)) {
            updateTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showEarnDialog(cardCoins[1])
        }

    }

    fun Back2(view: View) {

    }

    fun Front3(view: View) {

        rootLayout = findViewById(R.id.root3)
        cardFace = findViewById(R.id.front3)
        cardBack = findViewById(R.id.back3)

        if (AppOffer.getPref(context, AppOffer.extraWinTimerValue, "")!!.equals("1", ignoreCase = true)) {
            updateTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showEarnDialog(cardCoins[2])
        }

    }

    fun Back3(view: View) {

    }

    fun Front4(view: View) {

        rootLayout = findViewById(R.id.root4)
        cardFace = findViewById(R.id.front4)
        cardBack = findViewById(R.id.back4)

        if (AppOffer.getPref(context, AppOffer.extraWinTimerValue, "")!!.equals("1", ignoreCase = true)) {
            updateTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showEarnDialog(cardCoins[3])
        }

    }

    fun Back4(view: View) {

    }

    fun Front5(view: View) {

        rootLayout = findViewById(R.id.root5)
        cardFace = findViewById(R.id.front5)
        cardBack = findViewById(R.id.back5)

        if (AppOffer.getPref(context, AppOffer.extraWinTimerValue, "")!!.equals("1", ignoreCase = true)) {
            updateTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showEarnDialog(cardCoins[4])
        }

    }

    fun Back5(view: View) {

    }

    fun Front6(view: View) {

        rootLayout = findViewById(R.id.root6)
        cardFace = findViewById(R.id.front6)
        cardBack = findViewById(R.id.back6)

        if (AppOffer.getPref(context, AppOffer.extraWinTimerValue, "")!!.equals("1", ignoreCase = true)) {
            updateTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showEarnDialog(cardCoins[5])
        }

    }

    fun Back6(view: View) {

    }

    fun Front7(view: View) {

        rootLayout = findViewById(R.id.root7)
        cardFace = findViewById(R.id.front7)
        cardBack = findViewById(R.id.back7)

        if (AppOffer.getPref(context, AppOffer.extraWinTimerValue, "")!!.equals("1", ignoreCase = true)) {
            updateTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showEarnDialog(cardCoins[6])
        }

    }

    fun Back7(view: View) {

    }

    fun Front8(view: View) {

        rootLayout = findViewById(R.id.root8)
        cardFace = findViewById(R.id.front8)
        cardBack = findViewById(R.id.back8)

        if (AppOffer.getPref(context, AppOffer.extraWinTimerValue, "")!!.equals("1", ignoreCase = true)) {
            updateTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showEarnDialog(cardCoins[7])

        }

    }

    fun Back8(view: View) {

    }

    fun Front9(view: View) {

        rootLayout = findViewById(R.id.root9)
        cardFace = findViewById(R.id.front9)
        cardBack = findViewById(R.id.back9)

        if (AppOffer.getPref(context, AppOffer.extraWinTimerValue, "")!!.equals("1", ignoreCase = true)) {
            updateTimer()
        } else {
            flipAnimation = FlipAnimation(cardFace, cardBack)
            startFlip(cardFace, cardBack)
            showEarnDialog(cardCoins[8])
        }

    }

    fun Back9(view: View) {

    }

    /**
     * flip() on the animation is called only when the face view is GONE; the animation then runs
     * on the container last stored in rootLayout.
     */
    private fun startFlip(cardFace: View, cardBack: View) {

        if (cardFace.visibility == View.GONE) {
            flipAnimation.flip()
        }
        rootLayout.startAnimation(flipAnimation)
    }

    /**
     * Coins are credited only when done is tapped, and since the dialog is not cancelable, the
     * back key cannot skip that step.
     */
    private fun showEarnDialog(coins: String) {

        Extra_Win = Dialog(context)
        Extra_Win.requestWindowFeature(Window.FEATURE_NO_TITLE)
        Extra_Win.window!!.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT))
        Extra_Win.setContentView(R.layout.extra_win_earn_dialog)
        Extra_Win.setCancelable(false)

        tv_desc = Extra_Win.findViewById(R.id.tv_extra_win_desc)
        tv_desc.text = "You Have Earn + " + coins + " Coins"
        tv_done = Extra_Win.findViewById(R.id.tv_extra_win_done)
        tv_done.setOnClickListener {

            // Each confirmation moves flipValue one step and unlocks the matching icon: empty to
            // "1" with a StartApp ad, "1" to "2", "2" to "3"; at "3" no branch matches and only
            // the coins are added.
            if (AppOffer.getPref(context, AppOffer.flipValue, "")!!.equals("", ignoreCase = true)) {
                iv_lock1.setImageResource(R.drawable.lucky_unlock)
                AppOffer.putPref(context, AppOffer.flipValue, "1")
                AppOffer.showStartAppAd(context)
            } else if (AppOffer.getPref(context, AppOffer.flipValue, "")!!.equals("1", ignoreCase = true)) {
                iv_lock2.setImageResource(R.drawable.lucky_unlock)
                AppOffer.putPref(context, AppOffer.flipValue, "2")
            } else if (AppOffer.getPref(context, AppOffer.flipValue, "")!!.equals("2", ignoreCase = true)) {
                iv_lock3.setImageResource(R.drawable.lucky_unlock)
                AppOffer.putPref(context, AppOffer.flipValue, "3")
                // The third confirmation starts the cooldown, storing the current time in the same
                // pattern updateTimer parses it with and setting the flag to "1".
                Re_Calendar = Calendar.getInstance()
                Re_Simple_DateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
                Re_Current_Time = Re_Simple_DateFormat.format(Re_Calendar.time)
                AppOffer.putPref(context, AppOffer.extraWinTimerValue, "1")
                AppOffer.putPref(context, AppOffer.extraWinTime, Re_Current_Time)
                AppOffer.showInterstitialAd(context)
                AppOffer.loadInterstitialAd(context)
            }


            // For example, a stored total of 120 and a 45-coin card give 165, saved back as the
            // string "165".
            val earnCoins = Integer.parseInt(AppOffer.getPref(context, AppOffer.appCoin, "0"))
            val addCoin = Integer.parseInt(coins)
            val allCoins = earnCoins + addCoin
            AppOffer.putPref(context, AppOffer.appCoin, "" + allCoins)
            // The label is re-read from the stored preference instead of using allCoins.
            tv_coin.text = "" + AppOffer.getPref(context, AppOffer.appCoin, "0")!!
            Extra_Win.dismiss()
        }
        Extra_Win.show()

    }

    override fun onResume() {
        super.onResume()
        // Refreshes the total from preferences whenever the screen returns to the foreground, so
        // coins earned elsewhere appear.
        tv_coin.text = "" + AppOffer.getPref(context, AppOffer.appCoin, "0")!!
    }

    override fun onPause() {
        super.onPause()

    }

}
