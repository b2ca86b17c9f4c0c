/*
 * Robolectric tests of the login screen's checks and of the welcome slides that lead to the
 * dashboard. Login trims the email and refuses blank, malformed or offline attempts with a toast.
 * On success it stores the login flag and email, opens Welcome_Class and finishes. The welcome
 * screen steps through three slides, and the last Next, Skip or an earlier visit goes to the
 * dashboard, with firstTimeLaunch set to "1".
 */
package ixrotec.wineasymoney

import ixrotec.wineasymoney.Activity_Class.Dashboard_Class
import ixrotec.wineasymoney.Activity_Class.Login_Class
import ixrotec.wineasymoney.Activity_Class.Welcome_Class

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
class LoginWelcomeTest {

    private fun login(email: String): Login_Class {
        val activity = Robolectric.buildActivity(Login_Class::class.java).setup().get()
        activity.et_email.setText(email)
        click(activity.tv_login)
        return activity
    }

    @Test
    fun validEmailLogsInAndOpensWelcome() {
        // The spaces around the address are dropped before it is stored.
        val activity = login(" user@example.com ")
        assertEquals(Welcome_Class::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("1", pref(AppOffer.loginValue))
        assertEquals("user@example.com", pref(AppOffer.loginEmail))
        assertEquals("Login Successfully", toast())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emptyMalformedOrOfflineLoginIsRefused() {
        // A blank entry and an address with nothing after the @ give different messages and start
        // nothing.
        for ((email, message) in listOf("  " to "Enter Email Address", "user@" to "Enter Valid Email Address")) {
            val activity = login(email)
            assertEquals(message, toast())
            assertNull(shadowOf(activity).nextStartedActivity)
        }
        goOffline()
        val activity = login("user@example.com")
        assertEquals("Please Check Your Internet Connection", toast())
        assertNull(shadowOf(activity).nextStartedActivity)
        // The offline refusal leaves the login flag unset.
        assertEquals("", pref(AppOffer.loginValue))
    }

    @Test
    fun nextThroughTheSlidesEndsOnDashboard() {
        val activity = Robolectric.buildActivity(Welcome_Class::class.java).setup().get()
        assertEquals(3, activity.layoutDots.childCount)
        // Slides are numbered from 0, so the first two Next taps move to 1 and 2 without leaving
        // the screen.
        for (slide in 1..2) {
            click(activity.tv_next)
            assertEquals(slide, activity.view_pager.currentItem)
            assertNull(shadowOf(activity).nextStartedActivity)
        }
        click(activity.tv_next)
        assertEquals(Dashboard_Class::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals("1", pref(AppOffer.firstTimeLaunch))
    }

    @Test
    fun skipOrAnEarlierVisitGoesStraightToDashboard() {
        val first = Robolectric.buildActivity(Welcome_Class::class.java).setup().get()
        click(first.tv_skip)
        assertEquals(Dashboard_Class::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)

        val again = Robolectric.buildActivity(Welcome_Class::class.java).setup().get()
        // The second screen finds the first-launch flag already set, forwards on creation and
        // finishes itself.
        assertEquals(Dashboard_Class::class.java.name, shadowOf(again).nextStartedActivity.component!!.className)
        assertTrue(again.isFinishing)
    }
}
