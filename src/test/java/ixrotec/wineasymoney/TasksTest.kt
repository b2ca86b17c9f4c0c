/*
 * Drives the reward screens under Robolectric and checks the coin balance, stored preferences,
 * toasts, dialogs and started activities that each action leaves behind. Each test builds an
 * activity with setup(), seeds state such as the coin count, clicks, then reads results back
 * through helper functions. Offline checks come after the online ones in each test, since
 * goOffline switches every later action onto the no-connection path. The redeem and referral
 * helpers bundle the build-then-click steps so a test only states its inputs.
 */
package ixrotec.wineasymoney

import android.content.Intent
import android.view.View
import android.widget.TextView

import ixrotec.wineasymoney.Activity_Class.Dashboard_Class
import ixrotec.wineasymoney.Activity_Class.Invite_Friends_Class
import ixrotec.wineasymoney.Activity_Class.Profile_Class
import ixrotec.wineasymoney.Activity_Class.Redeem_Class
import ixrotec.wineasymoney.Activity_Class.Referral_Class
import ixrotec.wineasymoney.Activity_Class.Super_Fun_Video_Class

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import unnamed.AppOffer

@RunWith(RobolectricTestRunner::class)
class TasksTest {

    /**
     * Coins are seeded before the activity is built, so the screen shows the seeded balance from
     * setup on; card is the grid position that gets clicked.
     */
    private fun redeem(coins: Int, card: Int): Redeem_Class {
        setCoins(coins)
        val activity = Robolectric.buildActivity(Redeem_Class::class.java).setup().get()
        clickItem(activity.grid_redeem_card, card)
        return activity
    }

    @Test
    fun redeemWithEnoughCoinsTakesThePrice() {
        // Card 0 costs 35000: 40000 coins leave 5000, which both the stored balance and the
        // tv_coin label must show.
        val activity = redeem(40000, 0)
        assertEquals(6, activity.grid_redeem_card.adapter.count)
        assertEquals("$25", (activity.grid_redeem_card.getChildAt(0).findViewById<View>(R.id.tv_card_label) as TextView).text)
        assertTrue(dialogText(R.id.tv_desc).startsWith("Thank You, Your Requested Gift Card was successfully generated."))
        assertEquals(5000, coins())
        assertEquals("5000", activity.tv_coin.text.toString())

        // The more-coins button of the success dialog leads to the dashboard.
        clickInDialog(R.id.tv_more_coins)
        assertEquals(Dashboard_Class::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // coins that just match the price are enough
        redeem(50000, 1)
        // Card 1 costs 50000, so a balance of 50000 drops to exactly 0.
        assertEquals(0, coins())
    }

    @Test
    fun redeemWithoutEnoughCoinsFails() {
        // One coin short of the 50000 price of card 1: the failure dialog appears and the balance
        // is left untouched.
        val activity = redeem(49999, 1)
        assertTrue(dialogText(R.id.tv_desc).startsWith("You don't have enough coins"))
        assertEquals(49999, coins())
        // The rate-us button in the failure dialog opens an ACTION_VIEW intent.
        clickInDialog(R.id.tv_rateus)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)
    }

    private fun referral(code: String): Referral_Class {
        val activity = Robolectric.buildActivity(Referral_Class::class.java).setup().get()
        activity.et_referral.setText(code)
        click(activity.tv_redeem_now)
        return activity
    }

    @Test
    fun rightReferralCodeGivesItsCoinsOnce() {
        setCoins(5)
        // The right code pays 300 coins once collect is pressed, so 5 + 300 = 305; the referral
        // flag becomes "1" and the screen finishes.
        val activity = referral("MPL4D6")
        clickInDialog(R.id.tv_collect)
        assertEquals(305, coins())
        assertEquals("1", pref(AppOffer.referralTaskValue))
        assertTrue(activity.isFinishing)

        // A dashboard built after the flag is set hides its referral row, so the task can't be
        // done twice.
        val dashboard = Robolectric.buildActivity(Dashboard_Class::class.java).setup().get()
        assertEquals(View.GONE, dashboard.lv_referral_point.visibility)
    }

    @Test
    fun emptyWrongOrOfflineReferralCodeIsRefused() {
        // Empty and wrong codes are tried while still online, and each gets its own toast.
        for ((code, message) in listOf("" to "Enter Invite Code", "XYZ123" to "Enter Correct Invite Code")) {
            referral(code)
            assertEquals(message, toast())
        }
        goOffline()
        referral("MPL4D6")
        assertEquals("Please Check Your Internet Connection", toast())
        // Offline, even the right code opens no reward dialog and leaves the referral flag unset.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("", pref(AppOffer.referralTaskValue))
    }

    @Test
    fun inviteFriendsSharesAndPaysLater() {
        val activity = Robolectric.buildActivity(Invite_Friends_Class::class.java).setup().get()
        // The invite text carries this same code, wrapped in quotes.
        assertEquals("MPL4D6", activity.tv_invite_code.text.toString())
        click(activity.lv_invite_friends)
        val share = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("\"MPL4D6\""))
        // The 50-coin reward arrives only after the scheduler idles, not at the moment of sharing.
        idleFor(15)
        assertEquals(50, coins())
        assertEquals("Congratulation! You won 50 Coins", toast())

        goOffline()
        click(activity.lv_invite_friends)
        assertEquals("Please Check Your Internet Connection", toast())
        // Offline, no share intent is started.
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun watchingAVideoAddsCoins() {
        setCoins(20)
        val activity = Robolectric.buildActivity(Super_Fun_Video_Class::class.java).setup().get()
        assertEquals("20", activity.tv_coin.text.toString())
        click(activity.tv_watch_video)
        // One watch adds 100, so 20 becomes 120 in both storage and the label.
        assertEquals(120, coins())
        assertEquals("120", activity.tv_coin.text.toString())
        assertEquals("Congratulation! You won 100 Coins", toast())

        goOffline()
        click(activity.tv_watch_video)
        assertEquals("Please Check Your Internet Connection", toast())
        // Offline, the balance stays at 120.
        assertEquals(120, coins())
    }

    private fun profile() = Robolectric.buildActivity(Profile_Class::class.java).setup().get()

    @Test
    fun profileSavesAndRewardsTheFirstTime() {
        // The stored login email fills in the email field of the profile.
        AppOffer.putPref(app, AppOffer.loginEmail, "user@example.com")
        val activity = profile()
        assertEquals("user@example.com", activity.et_emailaddress.text.toString())
        activity.et_firstname.setText("Ada ")
        activity.et_lastname.setText("Lovelace")
        activity.et_mobilenumber.setText("5550100")
        activity.et_country.setText("UK")
        click(activity.tv_save)
        assertEquals("Profile Save Successfully", toast())
        // The trailing space in "Ada " is dropped on save.
        assertEquals("Ada", pref(AppOffer.profileFirstName))
        assertEquals("UK", pref(AppOffer.profileCountry))
        // Only the first save offers the 50-coin reward; collecting it sets the profile flag to
        // "1".
        clickInDialog(R.id.tv_collect)
        assertEquals(50, coins())
        assertEquals("1", pref(AppOffer.profileValue))

        // the next save only stores; the reward is not offered again
        val again = profile()
        assertEquals("Lovelace", again.et_lastname.text.toString())
        // Keeping the latest dialog lets the check below show that the second save opens no new
        // one.
        val rewardDialog = ShadowDialog.getLatestDialog()
        click(again.tv_save)
        assertTrue(rewardDialog === ShadowDialog.getLatestDialog())
        assertEquals(50, coins())
    }

    @Test
    fun profileNeedsEveryField() {
        val activity = profile()
        val fields = listOf(activity.et_firstname to "Enter First Name", activity.et_lastname to "Enter Last Name",
                activity.et_mobilenumber to "Enter Mobile Number", activity.et_country to "Enter Country Name")
        // Fields are checked in this order: each click fails on the first empty field, which is
        // then filled so the next click reaches the next check.
        for ((field, message) in fields) {
            click(activity.tv_save)
            assertEquals(message, toast())
            field.setText("x")
        }
        goOffline()
        click(activity.tv_save)
        assertEquals("Please Check Your Internet Connection", toast())
        // With every field filled but no connection, the "x" values are not saved.
        assertFalse(pref(AppOffer.profileFirstName) == "x")
    }
}
