/*
 * Drives the main earning screen: it shows the stored coin balance, hides finished one-time tasks,
 * and sends each tapped row to another screen or to a social share flow, with every row first
 * needing a network connection. All lasting state lives in AppOffer preferences, read and written
 * by key; the activity fields only hold scratch values for the calculation in progress. Each of
 * the four share services follows one path: the first click stores a start time and a count,
 * copies a message to the clipboard, opens that service's app with a text intent and credits coins
 * 15 seconds later. A later click goes through a cooldown check that either clears both keys and
 * shares again once 12 hours have passed, or reports the remaining wait through
 * showCooldownMessage.
 */
package ixrotec.wineasymoney.Activity_Class

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.startapp.android.publish.ads.splash.SplashConfig
import com.startapp.android.publish.adsCommon.StartAppAd

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import ixrotec.wineasymoney.R

import unnamed.AppOffer

class Dashboard_Class : AppCompatActivity() {

    /**
     * Set to the activity itself in onCreate and passed to every AppOffer call and intent; reading
     * it before that throws because it is lateinit.
     */
    lateinit var context : Context

    /**
     * Holds the balance text; written in onResume and again by the delayed task in awardCoins.
     */
    @BindView(R.id.tv_coin)
    lateinit var tv_coin : TextView

    @BindView(R.id.lv_redeem_money)
    lateinit var lv_redeem_money : LinearLayout

    /**
     * Hidden once the referral task flag is "1"; nothing in this class makes it visible again.
     */
    @BindView(R.id.lv_referral_point)
    lateinit var lv_referral_point : LinearLayout

    /**
     * Hidden once the profile flag is "1", by the same one-way rule as the referral row.
     */
    @BindView(R.id.lv_profile_point)
    lateinit var lv_profile_point : LinearLayout

    @BindView(R.id.lv_referral_code)
    lateinit var lv_referral_code : LinearLayout

    @BindView(R.id.lv_complete_profile)
    lateinit var lv_complete_profile : LinearLayout

    @BindView(R.id.lv_invite_friends)
    lateinit var lv_invite_friends : LinearLayout

    @BindView(R.id.lv_fun_video)
    lateinit var lv_fun_video : LinearLayout

    @BindView(R.id.lv_daily_checkin)
    lateinit var lv_daily_checkin : LinearLayout

    @BindView(R.id.lv_special_offers)
    lateinit var lv_special_offers : LinearLayout

    @BindView(R.id.lv_hot_offer)
    lateinit var lv_hot_offer : LinearLayout

    @BindView(R.id.lv_super_rewards_video)
    lateinit var lv_super_rewards_video : LinearLayout

    @BindView(R.id.lv_google_share)
    lateinit var lv_google_share : LinearLayout

    @BindView(R.id.lv_facebook_share)
    lateinit var lv_facebook_share : LinearLayout

    @BindView(R.id.lv_twitter_share)
    lateinit var lv_twitter_share : LinearLayout

    @BindView(R.id.lv_insta_share)
    lateinit var lv_insta_share : LinearLayout

    @BindView(R.id.lv_rate_us)
    lateinit var lv_rate_us : LinearLayout

    @BindView(R.id.lv_extra_coins)
    lateinit var lv_extra_coins : LinearLayout

    // Share cooldown
    lateinit var calendar: Calendar
    /**
     * Scratch formatter shared by updateCurrentTime, the four cooldown checks and
     * showCooldownMessage; each reassigns it before use, so its pattern depends on which method
     * ran last.
     */
    lateinit var dateFormat: SimpleDateFormat
    /**
     * Written by updateCurrentTime and stored at once under the service's time key by the share
     * method that called it.
     */
    lateinit var shareStartTime: String
    lateinit var parseFormat: SimpleDateFormat
    /**
     * Current time in the same pattern as the stored share time, so both strings parse back under
     * identical rules; showCooldownMessage overwrites it with a fixed value.
     */
    lateinit var currentTime: String
    lateinit var lastShareTime : String
    /**
     * Parts of the last elapsed or remaining interval, recomputed on each check; they carry no
     * meaning from one click to the next.
     */
    private var minutes: Long = 0
    private var seconds: Long = 0
    private var elapsedMillis :Long = 0
    private var days :Long = 0
    private var hours :Long = 0

    // Simple Date
    lateinit var currentDate : Date
    /**
     * Parsed stored share time, paired with currentDate to get elapsedMillis.
     */
    lateinit var lastShareDate :Date

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Shows the StartApp splash before the layout is set, configured with the app name,
        // launcher logo and portrait orientation.
        StartAppAd.showSplash(this, savedInstanceState,
                SplashConfig()
                        .setTheme(SplashConfig.Theme.OCEAN)
                        .setAppName(resources.getString(R.string.app_name))
                        .setLogo(R.mipmap.ic_launcher)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT)
        )

        setContentView(R.layout.dashboard_class)
        // Must follow setContentView so the bound ids exist in the inflated layout.
        ButterKnife.bind(this)

        context = this

         // The value "1" under referralTaskValue marks the referral task done; the !! throws if
         // getPref returns null, and the same check repeats in onResume.
         val referral_check = AppOffer.getPref(context, AppOffer.referralTaskValue, "")
        if (referral_check!!.equals("1", ignoreCase = true)){
            lv_referral_point.visibility = View.GONE
        }

        val profile_check = AppOffer.getPref(context, AppOffer.profileValue, "")
        if (profile_check!!.equals("1", ignoreCase = true)){
            lv_profile_point.visibility = View.GONE
        }

    }

    /**
     * Re-reads the balance and both task flags each time the screen comes back to the front, so
     * values stored while another screen was open show here without recreating the activity.
     */
    override fun onResume() {
        super.onResume()

        // Show user coins
        tv_coin.text = "" + AppOffer.getPref(context, AppOffer.appCoin, "0")!!

        // referral task completed or not
        val referral_check = AppOffer.getPref(context, AppOffer.referralTaskValue, "")
        if (referral_check!!.equals("1", ignoreCase = true)){
            lv_referral_point.visibility = View.GONE
        }

        // profile task completed or not
        val profile_check = AppOffer.getPref(context, AppOffer.profileValue, "")
        if (profile_check!!.equals("1", ignoreCase = true)){
            lv_profile_point.visibility = View.GONE
        }
    }

    /**
     * One handler for fifteen rows; every branch checks AppOffer.isNetworkAvailable first and
     * shows the no-internet toast when it is false.
     */
    @OnClick(R.id.lv_redeem_money, R.id.lv_referral_code, R.id.lv_invite_friends, R.id.lv_fun_video, R.id.lv_super_rewards_video, R.id.lv_hot_offer, R.id.lv_daily_checkin, R.id.lv_google_share, R.id.lv_facebook_share, R.id.lv_twitter_share, R.id.lv_insta_share, R.id.lv_rate_us, R.id.lv_special_offers, R.id.lv_complete_profile, R.id.lv_extra_coins)
    protected fun onClick(aView: View) {
        when (aView.id) {
             R.id.lv_redeem_money -> if (AppOffer.isNetworkAvailable(context)) {
                val intent = Intent(context, Redeem_Class::class.java)
                startActivity(intent)
            } else AppOffer.showNoInternetToast(context)

            // When the referral flag is "1" a toast is shown instead of opening Referral_Class, so
            // the finished task cannot be entered again from here.
            R.id.lv_referral_code -> if (AppOffer.isNetworkAvailable(context)) {

                val referral_check = AppOffer.getPref(context, AppOffer.referralTaskValue, "")
                if (referral_check!!.equals("1", ignoreCase = true)){
                    AppOffer.showLongToast(context, "Already completed this task")
                }else{
                    val intent = Intent(context, Referral_Class::class.java)
                    startActivity(intent)
                }

            } else AppOffer.showNoInternetToast(context)

            R.id.lv_invite_friends -> if (AppOffer.isNetworkAvailable(context)) {
                val intent = Intent(context, Invite_Friends_Class::class.java)
                startActivity(intent)
            } else AppOffer.showNoInternetToast(context)

             R.id.lv_fun_video -> if (AppOffer.isNetworkAvailable(context)) {
                val intent = Intent(context, Super_Fun_Video_Class::class.java)
                startActivity(intent)
            } else AppOffer.showNoInternetToast(context)

            // Both video rows open the same screen, Super_Fun_Video_Class.
            R.id.lv_super_rewards_video -> if (AppOffer.isNetworkAvailable(context)) {
                val intent = Intent(context, Super_Fun_Video_Class::class.java)
                startActivity(intent)
            } else AppOffer.showNoInternetToast(context)

            R.id.lv_hot_offer -> if (AppOffer.isNetworkAvailable(context)) {
                val intent = Intent(context, Hot_Offers_Class::class.java)
                startActivity(intent)
            } else AppOffer.showNoInternetToast(context)

           R.id.lv_daily_checkin -> if (AppOffer.isNetworkAvailable(context)) {
                val intent = Intent(context, Daily_Checkin_Class::class.java)
                startActivity(intent)
            } else AppOffer.showNoInternetToast(context)

            // An empty value under googleValue means no share is on record, either never or
            // because the last cooldown cleared it, so the share starts at once; any other value
            // routes through the cooldown check. The Facebook, Twitter and Instagram rows follow
            // the same rule with their own keys.
            R.id.lv_google_share -> if (AppOffer.isNetworkAvailable(context)) {
                val share_check = AppOffer.getPref(context, AppOffer.googleValue, "")
                if (share_check!!.equals("", ignoreCase = true)) {
                    shareToGooglePlus()
                }else{
                    checkGooglePlusCooldown()
                }

            } else AppOffer.showNoInternetToast(context)

            R.id.lv_facebook_share -> if (AppOffer.isNetworkAvailable(context)) {
                val share_check = AppOffer.getPref(context, AppOffer.facebookValue, "")
                if (share_check!!.equals("", ignoreCase = true)) {
                    shareToFacebook()
                }else{
                    checkFacebookCooldown()
                }

            } else AppOffer.showNoInternetToast(context)

            R.id.lv_twitter_share -> if (AppOffer.isNetworkAvailable(context)) {
                val share_check = AppOffer.getPref(context, AppOffer.twitterValue, "")
                if (share_check!!.equals("", ignoreCase = true)) {
                    shareToTwitter()
                }else{
                    checkTwitterCooldown()
                }

            } else AppOffer.showNoInternetToast(context)

            R.id.lv_insta_share -> if (AppOffer.isNetworkAvailable(context)) {
                val share_check = AppOffer.getPref(context, AppOffer.instagramValue, "")
                if (share_check!!.equals("", ignoreCase = true)) {
                    shareToInstagram()
                }else{
                    checkInstagramCooldown()
                }

            } else AppOffer.showNoInternetToast(context)

           // Tries the store app's market URI first; if no activity handles it,
           // ActivityNotFoundException falls back to the store's web page address, which a browser
           // can open.
           R.id.lv_rate_us -> if (AppOffer.isNetworkAvailable(context)) {
                // Rate App
                try {
                    val uri = Uri.parse("market://details?id=" + packageName)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (e: ActivityNotFoundException) {
                    val uri = Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            } else AppOffer.showNoInternetToast(context)

           R.id.lv_special_offers -> if (AppOffer.isNetworkAvailable(context)) {

                if (AppOffer.isNetworkAvailable(context)) {
                    val intent = Intent(context, Special_Offers_Class::class.java)
                    startActivity(intent)
                } else {
                    AppOffer.showNoInternetToast(context)
                }
            } else AppOffer.showNoInternetToast(context)

            R.id.lv_complete_profile -> if (AppOffer.isNetworkAvailable(context)) {
                val intent = Intent(context, Profile_Class::class.java)
                startActivity(intent)
            } else AppOffer.showNoInternetToast(context)

            R.id.lv_extra_coins -> if (AppOffer.isNetworkAvailable(context)) {
                val intent = Intent(context, Extra_Win_Class::class.java)
                startActivity(intent)
            } else AppOffer.showNoInternetToast(context)
        }
    }


// Start : Facebook Share Code
    private fun updateCurrentTime() {
        // Captures the moment the share starts, to whole seconds, in the pattern the cooldown
        // checks parse with.
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        shareStartTime = dateFormat.format(calendar.time)
    }

    /**
     * Runs only when the Facebook app package is present: records start time and count, copies the
     * invite message, fires the share intent and schedules the coin award. Nothing is stored when
     * the app is missing, so the next click tries a first share again.
     */
    private fun shareToFacebook(){
        if (isAppInstalled("com.facebook.katana")) {

            updateCurrentTime()
            AppOffer.putPref(context, AppOffer.facebookTime, shareStartTime)

            // Set Count data
            var counter_no = AppOffer.getPref(context, AppOffer.facebookValue, "")
            // An empty count is seeded with "0" so parseInt below gets a number; e.g. empty
            // becomes "0", then 0 + 1 is stored as "1". Any other non-numeric stored value makes
            // Integer.parseInt throw NumberFormatException.
            if (counter_no!!.equals("", ignoreCase = true)){
                AppOffer.putPref(context, AppOffer.facebookValue, "0")
            }
            // get last count value
            counter_no = AppOffer.getPref(context, AppOffer.facebookValue, "0")
            val convert_count = Integer.parseInt(counter_no)
            val total_count = convert_count + 1
            AppOffer.putPref(context, AppOffer.facebookValue, "$total_count")

            // The clipboard is filled before the share app opens so the message is ready to paste
            // there.
            copyInviteCode()

            val shareIntent = Intent(Intent.ACTION_SEND)
            shareIntent.type = "text/plain"
            // setPackage limits the send intent to that one app instead of letting the system
            // offer a chooser.
            shareIntent.setPackage("com.facebook.katana")
            shareIntent.putExtra(Intent.EXTRA_TEXT, "http://invite.example/app")
            startActivity(shareIntent)
            // Coins are scheduled as soon as startActivity returns, whether or not the user
            // actually posts.
            awardCoins()

        } else {
            AppOffer.showLongToast(context, "Facebook have not been installed.")
        }
    }

    /**
     * Chooses between a fresh share and a wait message, using the time stored by shareToFacebook.
     */
    private fun checkFacebookCooldown(){
        // Cool Down Check
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        currentTime = dateFormat.format(calendar.time)

        // Get last saved share time
        lastShareTime = AppOffer.getPref(context, AppOffer.facebookTime, "")!!
        parseFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")

        // A stored time that is empty or does not match the pattern makes parse throw; the catch
        // only prints the stack trace, so the click then has no visible effect.
        try {
            lastShareDate = parseFormat.parse(lastShareTime)
            currentDate = parseFormat.parse(currentTime)
            // Both dates come from strings with whole seconds, so elapsedMillis is always a
            // multiple of 1000.
            elapsedMillis = currentDate.time - lastShareDate.time
            // Splits the interval into clock parts; e.g. 19,810,000 ms gives seconds 10, minutes
            // 30, hours 5 and days 0, which is under 12 hours, so the wait message is shown.
            seconds = elapsedMillis / 1000 % 60
            minutes = elapsedMillis / (60 * 1000) % 60
            hours = elapsedMillis / (60 * 60 * 1000) % 24
            // Because hours wraps at 24, days is needed too: 30 hours elapsed gives days 1 and
            // hours 6, and the days test lets the share through.
            days = elapsedMillis / (24 * 60 * 60 * 1000)

            // can be shared again after 12 hours
            if (days > 0 || hours >= 12) {
                // Reset share data then share again
                AppOffer.putPref(context, AppOffer.facebookValue, "")
                AppOffer.putPref(context, AppOffer.facebookTime, "")
                // With the count cleared, shareToFacebook re-seeds "0", stores "1" and a fresh
                // start time, which starts a new 12 hour window.
                shareToFacebook()
            } else {
                showCooldownMessage(hours,minutes,seconds)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    // End : Facebook Share Code

// Start : Twitter Share Code
    private fun shareToTwitter(){
        // Same flow as shareToFacebook for the com.twitter.android package, using the twitterTime
        // and twitterValue keys.
        if (isAppInstalled("com.twitter.android")) {

        updateCurrentTime()
        AppOffer.putPref(context, AppOffer.twitterTime, shareStartTime)

         // Set Count data
        var counter_no = AppOffer.getPref(context, AppOffer.twitterValue, "")
        if (counter_no!!.equals("", ignoreCase = true)){
            AppOffer.putPref(context, AppOffer.twitterValue, "0")
        }
         // get last count value
        counter_no = AppOffer.getPref(context, AppOffer.twitterValue, "0")
        val convert_count = Integer.parseInt(counter_no)
        val total_count = convert_count + 1
        AppOffer.putPref(context, AppOffer.twitterValue, "$total_count")

        copyInviteCode()

        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.setPackage("com.twitter.android")
        share.putExtra(Intent.EXTRA_TEXT, "http://invite.example/app")
        startActivity(share)

        awardCoins()
    } else {
        AppOffer.showLongToast(context, "Twitter have not been installed.")
     }
    }

    /**
     * Same cooldown logic as checkFacebookCooldown, reading twitterTime and clearing twitterValue
     * and twitterTime once 12 hours pass.
     */
    private fun checkTwitterCooldown(){
        // Cool Down Check
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        currentTime = dateFormat.format(calendar.time)

        // Get last saved share time
        lastShareTime = AppOffer.getPref(context, AppOffer.twitterTime, "")!!
        parseFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")

        try {
            lastShareDate = parseFormat.parse(lastShareTime)
            currentDate = parseFormat.parse(currentTime)
            elapsedMillis = currentDate.time - lastShareDate.time
            seconds = elapsedMillis / 1000 % 60
            minutes = elapsedMillis / (60 * 1000) % 60
            hours = elapsedMillis / (60 * 60 * 1000) % 24
            days = elapsedMillis / (24 * 60 * 60 * 1000)

            // can be shared again after 12 hours
            if (days > 0 || hours >= 12) {
                // Reset share data then share again
                AppOffer.putPref(context, AppOffer.twitterValue, "")
                AppOffer.putPref(context, AppOffer.twitterTime, "")
                shareToTwitter()
            } else {
                showCooldownMessage(hours,minutes,seconds)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
// End : Twitter Share Code

// Start : Google Plus Share Code
    private fun shareToGooglePlus(){
        // Same flow as shareToFacebook for the com.google.android.apps.plus package, using the
        // googleTime and googleValue keys.
        if (isAppInstalled("com.google.android.apps.plus")) {

        updateCurrentTime()
        AppOffer.putPref(context, AppOffer.googleTime, shareStartTime)

         // Set Count data
        var counter_no = AppOffer.getPref(context, AppOffer.googleValue, "")
        if (counter_no!!.equals("", ignoreCase = true)){
            AppOffer.putPref(context, AppOffer.googleValue, "0")
        }
         // get last count value
        counter_no = AppOffer.getPref(context, AppOffer.googleValue, "0")
        val convert_count = Integer.parseInt(counter_no)
        val total_count = convert_count + 1
        AppOffer.putPref(context, AppOffer.googleValue, "$total_count")

        copyInviteCode()

        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.setPackage("com.google.android.apps.plus")
        share.putExtra(Intent.EXTRA_TEXT, "http://invite.example/app")
        startActivity(share)

        awardCoins()
    } else {
        AppOffer.showLongToast(context, "Google+ have not been installed.")
     }
    }

    /**
     * Same cooldown logic as checkFacebookCooldown, reading googleTime and clearing googleValue
     * and googleTime once 12 hours pass.
     */
    private fun checkGooglePlusCooldown(){
        // Cool Down Check
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        currentTime = dateFormat.format(calendar.time)

        // Get last saved share time
        lastShareTime = AppOffer.getPref(context, AppOffer.googleTime, "")!!
        parseFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")

        try {
            lastShareDate = parseFormat.parse(lastShareTime)
            currentDate = parseFormat.parse(currentTime)
            elapsedMillis = currentDate.time - lastShareDate.time
            seconds = elapsedMillis / 1000 % 60
            minutes = elapsedMillis / (60 * 1000) % 60
            hours = elapsedMillis / (60 * 60 * 1000) % 24
            days = elapsedMillis / (24 * 60 * 60 * 1000)

            // can be shared again after 12 hours
            if (days > 0 || hours >= 12) {
                // Reset share data then share again
                AppOffer.putPref(context, AppOffer.googleValue, "")
                AppOffer.putPref(context, AppOffer.googleTime, "")
                shareToGooglePlus()
            } else {
                showCooldownMessage(hours,minutes,seconds)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
// End : Google Plus Share Code

// Start : Instagram Share Code
    private fun shareToInstagram(){
        // Same flow as shareToFacebook for the com.instagram.android package, using the
        // instagramTime and instagramValue keys.
        if (isAppInstalled("com.instagram.android")) {

        updateCurrentTime()
        AppOffer.putPref(context, AppOffer.instagramTime, shareStartTime)

         // Set Count data
        var counter_no = AppOffer.getPref(context, AppOffer.instagramValue, "")
        if (counter_no!!.equals("", ignoreCase = true)){
            AppOffer.putPref(context, AppOffer.instagramValue, "0")
        }
         // get last count value
        counter_no = AppOffer.getPref(context, AppOffer.instagramValue, "0")
        val convert_count = Integer.parseInt(counter_no)
        val total_count = convert_count + 1
        AppOffer.putPref(context, AppOffer.instagramValue, "$total_count")

        copyInviteCode()

        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        share.setPackage("com.instagram.android")
        share.putExtra(Intent.EXTRA_TEXT, "http://invite.example/app")
        startActivity(share)

        awardCoins()
    } else {
        AppOffer.showLongToast(context, "Instagram have not been installed.")
     }
    }

    /**
     * Same cooldown logic as checkFacebookCooldown, reading instagramTime and clearing
     * instagramValue and instagramTime once 12 hours pass.
     */
    private fun checkInstagramCooldown(){
        // Cool Down Check
        calendar = Calendar.getInstance()
        dateFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")
        currentTime = dateFormat.format(calendar.time)

        // Get last saved share time
        lastShareTime = AppOffer.getPref(context, AppOffer.instagramTime, "")!!
        parseFormat = SimpleDateFormat("MM/dd/yyyy HH:mm:ss")

        try {
            lastShareDate = parseFormat.parse(lastShareTime)
            currentDate = parseFormat.parse(currentTime)
            elapsedMillis = currentDate.time - lastShareDate.time
            seconds = elapsedMillis / 1000 % 60
            minutes = elapsedMillis / (60 * 1000) % 60
            hours = elapsedMillis / (60 * 60 * 1000) % 24
            days = elapsedMillis / (24 * 60 * 60 * 1000)

            // can be shared again after 12 hours
            if (days > 0 || hours >= 12) {
                // Reset share data then share again
                AppOffer.putPref(context, AppOffer.instagramValue, "")
                AppOffer.putPref(context, AppOffer.instagramTime, "")
                shareToInstagram()
            } else {
                showCooldownMessage(hours,minutes,seconds)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
// End : Instagram Share Code

    private fun showCooldownMessage(hoursValue: Long,minutesValue: Long,secondsValue: Long){

        // Turns elapsed time into remaining time by subtracting it from 12:00:00; both strings are
        // parsed as times on the same day, so their difference is the gap. E.g. elapsed 5, 30, 10
        // builds "5:30:10" and the toast shows 6 hours 29 minutes 50 seconds.
        currentTime = "12:00:00"
        // Parts below ten give single digits such as "5"; SimpleDateFormat still parses them
        // because the colons separate the fields.
        lastShareTime = "$hoursValue:$minutesValue:$secondsValue"
        dateFormat = SimpleDateFormat("HH:mm:ss")

        try {
            lastShareDate = dateFormat.parse(lastShareTime)
            currentDate = dateFormat.parse(currentTime)
            // These assignments overwrite the shared fields the calling cooldown check just
            // filled; the caller reads none of them afterwards, so the order is harmless.
            elapsedMillis = currentDate.time - lastShareDate.time
            seconds = elapsedMillis / 1000 % 60
            minutes = elapsedMillis / (60 * 1000) % 60
            hours = elapsedMillis / (60 * 60 * 1000) % 24

            AppOffer.showLongToast(context, "Try to next share after \n"+ hours + " hours "+ minutes + " minutes " + seconds + " seconds ")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handler() binds to the calling thread's looper, the main thread here since click handlers
     * run there, so the task runs on the UI thread after 15000 ms and may update tv_coin directly.
     */
    private fun awardCoins(){

        // Wait 15 Sec. Before Update Points
        Handler().postDelayed({
            // Give Points
            val coins = Integer.parseInt(AppOffer.getPref(context, AppOffer.appCoin, "0")) + AppOffer.defaultCoin
            // The balance is read when the task fires, not when it was scheduled, so two awards
            // pending at once each add AppOffer.defaultCoin; parseInt throws if the stored balance
            // is not numeric.
            AppOffer.putPref(context, AppOffer.appCoin, "$coins")
            AppOffer.showShortToast(context, "Congratulation! You won 100 Coins")
            // Refreshes the visible balance from the value just stored.
            tv_coin.text = "" + AppOffer.getPref(context, AppOffer.appCoin, "0")!!


        }, 15000)
    }

       /**
        * Puts a fixed promotional message with a referral code into the system clipboard and tells
        * the user to paste it.
        */
       private fun copyInviteCode(){
      val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
      val clip = ClipData.newPlainText("Copy Invite Code Successfully", "Won't ypu like to get gifts every time ypu are board ? Use my referral code: XYZ123 to get 300 bonus coins\n# MakeMoney,#FreePayaplMoney")
      // Setting primaryClip replaces whatever the clipboard held before.
      clipboard.primaryClip = clip
         AppOffer.showShortToast(context, "We have copied the invitation code to your pastboard and paste it into the input box")
    }

     /**
      * getPackageInfo throws NameNotFoundException for a package that is not installed, which maps
      * to false; the GET_ACTIVITIES flag only adds detail to the returned info, which is
      * discarded.
      */
     private fun isAppInstalled(packageName: String): Boolean {
        // to check the app is installed or not

        val packageManager = packageManager
        var isInstalled: Boolean
        try {
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            isInstalled = true
        } catch (e: PackageManager.NameNotFoundException) {
            isInstalled = false
        }

        return isInstalled
    }


}
