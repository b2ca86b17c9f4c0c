/*
 * Robolectric tests of the dashboard tiles. They check which screen or intent each tap starts and
 * which point badges hide once their task is done. They also cover how the share tiles check for
 * the target app, copy an invitation, pay later and then enforce a twelve-hour wait. Each tap is
 * read back as the next started intent from the activity's shadow, which takes it off the queue,
 * so each check consumes one start. Coins and task flags are set and read through AppOffer
 * preferences.
 */
package ixrotec.wineasymoney

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View

import ixrotec.wineasymoney.Activity_Class.Dashboard_Class
import ixrotec.wineasymoney.Activity_Class.Redeem_Class
import ixrotec.wineasymoney.Activity_Class.Referral_Class
import ixrotec.wineasymoney.Activity_Class.Super_Fun_Video_Class

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import unnamed.AppOffer

@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    private fun dashboard() = Robolectric.buildActivity(Dashboard_Class::class.java).setup().get()

    /**
     * Returns null when the tap started nothing, which the refusal checks rely on.
     */
    private fun started(activity: Dashboard_Class): Intent? = shadowOf(activity).nextStartedActivity

    @Test
    fun showsCoinsAndTilesOpenTheirScreens() {
        setCoins(1234)
        val activity = dashboard()
        assertEquals("1234", activity.tv_coin.text.toString())
        assertEquals(View.VISIBLE, activity.lv_referral_point.visibility)

        click(activity.lv_redeem_money)
        assertEquals(Redeem_Class::class.java.name, started(activity)!!.component!!.className)
        // Both video tiles lead to the same Super_Fun_Video_Class screen.
        for (videoTile in listOf(activity.lv_fun_video, activity.lv_super_rewards_video)) {
            click(videoTile)
            assertEquals(Super_Fun_Video_Class::class.java.name, started(activity)!!.component!!.className)
        }
        click(activity.lv_referral_code)
        assertEquals(Referral_Class::class.java.name, started(activity)!!.component!!.className)
        click(activity.lv_rate_us)
        val rate = started(activity)!!
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // Rate us opens the Play Store page for this app's own package through a market: link.
        assertEquals("market://details?id=ixrotec.wineasymoney", rate.data.toString())
    }

    @Test
    fun doneTasksAreHiddenAndReferralTileRefuses() {
        // Marking the referral and profile tasks done before the screen is built makes it hide
        // their point badges on creation.
        AppOffer.putPref(app, AppOffer.referralTaskValue, "1")
        AppOffer.putPref(app, AppOffer.profileValue, "1")
        val activity = dashboard()
        assertEquals(View.GONE, activity.lv_referral_point.visibility)
        assertEquals(View.GONE, activity.lv_profile_point.visibility)
        click(activity.lv_referral_code)
        assertEquals("Already completed this task", toast())
        assertNull(started(activity))
    }

    @Test
    fun offlineTilesShowTheNoInternetToast() {
        val activity = dashboard()
        // Going offline after creation shows that each of these tiles checks the network when
        // tapped, not when the screen opens.
        goOffline()
        for (tile in listOf(activity.lv_redeem_money, activity.lv_hot_offer, activity.lv_facebook_share, activity.lv_extra_coins)) {
            click(tile)
            assertEquals("Please Check Your Internet Connection", toast())
            assertNull(started(activity))
        }
    }

    @Test
    fun shareSendsTheInvitationToTheAppAndPaysLater() {
        // The share intent is aimed at the Facebook app's package, so that package must appear
        // installed first.
        installApp("com.facebook.katana")
        setCoins(10)
        val activity = dashboard()
        click(activity.lv_facebook_share)

        val share = started(activity)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("com.facebook.katana", share.`package`)
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.toString().startsWith("Won't ypu like to get gifts"))
        assertEquals("1", pref(AppOffer.facebookValue))

        // The 100-coin reward is posted to the main looper about 15 seconds after the share. At 14
        // seconds nothing has been paid; at 15 the total is 110 and the shown count follows.
        idleFor(14)
        assertEquals(10, coins())
        idleFor(1)
        assertEquals(110, coins())
        assertEquals("110", activity.tv_coin.text.toString())
    }

    @Test
    fun shareNeedsTheAppAndWaitsTwelveHours() {
        val activity = dashboard()
        click(activity.lv_twitter_share)
        assertEquals("Twitter have not been installed.", toast())
        assertNull(started(activity))

        installApp("com.instagram.android")
        click(activity.lv_insta_share)
        assertEquals(Intent.ACTION_SEND, started(activity)!!.action)
        // A share made 3.5 hours ago leaves 8 h 30 m of the 12-hour wait, so the tile refuses with
        // a toast and starts nothing.
        AppOffer.putPref(app, AppOffer.instagramTime, hoursAgo(3.5))
        click(activity.lv_insta_share)
        assertMatches("Try to next share after \n8 hours (30 minutes 0|29 minutes 5\\d) seconds ", toast())
        assertNull(started(activity))
        assertEquals("1", pref(AppOffer.instagramValue))

        // a share made 13 hours ago no longer blocks the next one
        AppOffer.putPref(app, AppOffer.instagramTime, hoursAgo(13.0))
        click(activity.lv_insta_share)
        assertEquals(Intent.ACTION_SEND, started(activity)!!.action)
    }
}
