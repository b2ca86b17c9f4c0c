/*
 * Robolectric tests for the daily check-in and the extra-win card game, which drive real
 * activities and read coins and timers back from AppOffer preferences. A check-in pays 10 coins,
 * then enables Daily_Checkin_Receiver with an alarm that reopens the claim only once 24 hours have
 * passed since the stored time. Extra win pays per card and unlocks a lock for each card taken.
 * After three cards it blocks play for two hours. Elapsed time is faked by writing stored
 * timestamps some hours in the past rather than by moving the clock.
 */
package ixrotec.wineasymoney

import android.content.ComponentName
import android.content.pm.PackageManager
import android.view.View
import android.widget.ImageView

import ixrotec.wineasymoney.Activity_Class.Daily_Checkin_Class
import ixrotec.wineasymoney.Activity_Class.Extra_Win_Class
import ixrotec.wineasymoney.Receiver_Class.Daily_Checkin_Receiver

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
class CheckinExtraWinTest {

    /**
     * setup() runs create, start and resume, so each call builds a fresh screen that reads the
     * current preferences.
     */
    private fun checkin() = Robolectric.buildActivity(Daily_Checkin_Class::class.java).setup().get()

    /**
     * The receiver is switched on while a claim is closed and off once it is reopened, so its
     * enabled state shows which phase the check-in is in.
     */
    private fun receiverState() = app.packageManager.getComponentEnabledSetting(ComponentName(app, Daily_Checkin_Receiver::class.java))

    @Test
    fun claimPaysAndOpensAgainADayLater() {
        val activity = checkin()
        click(activity.tv_claim)
        assertEquals("You have earn 10 Coins", dialogText(R.id.tv_desc))
        clickInDialog(R.id.tv_done)
        assertEquals(10, coins())
        assertEquals("1", pref(AppOffer.dailyCheckinTime))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, receiverState())
        // The PendingIntent behind the scheduled alarm is kept so the test can fire the receiver
        // by hand instead of waiting for the alarm.
        val alarm = alarms().peekNextScheduledAlarm()!!.operation!!

        // the receiver leaves the claim closed until 24 hours have passed
        AppOffer.putPref(app, AppOffer.dailyCheckinValue, hoursAgo(23.9))
        // 23.9 hours is just short of the 24-hour limit, so the receiver must leave the claim
        // count at "1".
        alarm.send()
        idle()
        assertEquals("1", pref(AppOffer.dailyCheckinTime))

        AppOffer.putPref(app, AppOffer.dailyCheckinValue, hoursAgo(24.0))
        alarm.send()
        idle()
        // Reopening clears both the count and the stored time, disables the receiver and cancels
        // its alarm.
        assertEquals("", pref(AppOffer.dailyCheckinTime))
        assertEquals("", pref(AppOffer.dailyCheckinValue))
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, receiverState())
        assertNull(alarms().peekNextScheduledAlarm())

        val next = checkin()
        click(next.tv_claim)
        clickInDialog(R.id.tv_done)
        assertEquals(20, coins())

        // a day on, before the receiver has opened the claim, the screen pays once
        AppOffer.putPref(app, AppOffer.dailyCheckinValue, hoursAgo(25.0))
        // With a claim time 25 hours old, the screen pays on opening: the dialog appears without a
        // tap on tv_claim, and one confirm raises 20 to 30.
        checkin()
        clickInDialog(R.id.tv_done)
        assertEquals(30, coins())
    }

    @Test
    fun secondClaimWithinADayShowsTheTimeLeft() {
        AppOffer.putPref(app, AppOffer.dailyCheckinTime, "1")
        AppOffer.putPref(app, AppOffer.dailyCheckinValue, hoursAgo(5.25))
        val activity = checkin()
        // 5.25 hours into a 24-hour wait leaves 18 h 45 m; the pattern also accepts 18 : 44 : 5x.
        assertMatches("Sorry! wait for next daily bonus\n\n18 : (45 : 0|44 : 5\\d)", dialogText(R.id.tv_time_left_desc))
        clickInDialog(R.id.tv_time_left_done)
        assertTrue(activity.isFinishing)
        // Dismissing the wait dialog closes the screen and pays nothing.
        assertEquals(0, coins())

        goOffline()
        val offline = checkin()
        click(offline.tv_claim)
        assertEquals("Please Check Your Internet Connection", toast())
    }

    private fun extraWin() = Robolectric.buildActivity(Extra_Win_Class::class.java).setup().get()

    /**
     * Robolectric's shadow drawable records the resource id it was made from, which tells a locked
     * image from an unlocked one.
     */
    private fun lockImage(view: ImageView) = shadowOf(view.drawable).createdFromResId

    @Test
    fun aCardGivesItsCoinsAndOpensALock() {
        val activity = extraWin()
        assertEquals("80 COINS", activity.tv_coin1.text.toString())
        assertEquals(R.drawable.lucky_lock, lockImage(activity.iv_lock1))
        click(activity.findViewById<View>(R.id.front1))
        assertEquals("You Have Earn + 80 Coins", dialogText(R.id.tv_extra_win_desc))
        clickInDialog(R.id.tv_extra_win_done)
        assertEquals(80, coins())
        assertEquals("80", activity.tv_coin.text.toString())
        assertEquals(R.drawable.lucky_unlock, lockImage(activity.iv_lock1))
        assertEquals(R.drawable.lucky_lock, lockImage(activity.iv_lock2))
        // flipValue counts the cards taken so far.
        assertEquals("1", pref(AppOffer.flipValue))
    }

    @Test
    fun afterTheThirdCardTheGameLocksForTwoHours() {
        val activity = extraWin()
        for (card in listOf(R.id.front2, R.id.front3, R.id.front9)) {
            click(activity.findViewById<View>(card))
            clickInDialog(R.id.tv_extra_win_done)
        }
        // Cards 2, 3 and 9 pay 50, 10 and 30, for 90 in all.
        assertEquals(50 + 10 + 30, coins())
        assertEquals(R.drawable.lucky_unlock, lockImage(activity.iv_lock3))
        assertEquals("1", pref(AppOffer.extraWinTimerValue))

        AppOffer.putPref(app, AppOffer.extraWinTime, hoursAgo(0.5))
        click(activity.findViewById<View>(R.id.front4))
        // Half an hour into the two-hour lock leaves 1 h 30 m, and the refused card adds no coins.
        assertMatches("Sorry! try to next extra win coins after \n\n1 : (30 : 0|29 : 5\\d)", dialogText(R.id.tv_extra_left_desc))
        assertEquals(90, coins())

        // two hours on, the cards are open again
        AppOffer.putPref(app, AppOffer.extraWinTime, hoursAgo(2.0))
        val later = extraWin()
        assertEquals(R.drawable.lucky_lock, lockImage(later.iv_lock1))
        click(later.findViewById<View>(R.id.front4))
        clickInDialog(R.id.tv_extra_win_done)
        // On the new screen, lock1 is locked again and card 4 pays 45, taking the total from 90 to
        // 135.
        assertEquals(135, coins())
    }
}
