/*
 * Drives the home screen from a signed-in start through four flows: the bottom navigation moving
 * between the refund, stores and account tabs, an email confirmation link handled on the way in,
 * the donation banner's timing, and the store review request. Each test starts home through
 * startHome, which runs the splash first. It then waits on conditions over fragments, views or
 * recorded calls rather than on fixed delays.
 */
package io.brarorix.pie.home

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.View
import app.dialog.GenericAnimatedDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.brarorix.pie.R
import io.brarorix.pie.account.ui.account.AccountFragment
import io.brarorix.pie.refund.ui.refund.RefundFragment
import io.brarorix.pie.stores.ui.old.StoresFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.android.play.core.review.ReviewManagerFactory
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeTest : HomeScreenTest() {

    @Test
    fun homeOpensOnTheRefundTabAndTheBottomNavigationSwitchesTabs() {
        val home = startHome().get()
        assertTrue(home.currentTab() is RefundFragment)
        assertTrue(textsIn(home.window.decorView).containsAll(listOf("Refund", "Stores", "Account")))

        // Setting selectedItemId selects the item as a tap would. Each switch is waited on before
        // the next, so the tab check sees the new fragment.
        home.view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.stores_destination
        waitUntil { home.currentTab() is StoresFragment }
        home.view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account_destination
        waitUntil { home.currentTab() is AccountFragment && textsIn(home.window.decorView).contains(email) }
        home.view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.refund_destination
        waitUntil { home.currentTab() is RefundFragment }
    }

    @Test
    fun emailConfirmationLinkConfirmsTheUserAndShowsTheConfirmedDialog() {
        val user = backend.state().userByEmail(email)
        val token = backend.state().createConfirmationToken(user)
        // The token is made for the signed-in user before home starts, so the link reaches the
        // splash as its launch intent.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://pie.test/confirm?confirmation_token=$token"))
        val home = startHome(link).get()

        waitUntil { home.homeDialogs().any { it is GenericAnimatedDialog && it.dialog?.window?.decorView?.let(::textsIn)?.contains("Email confirmed") == true } }
        assertTrue(user.confirmed)
    }

    @Test
    fun donationThanksShowOnTopAndHideAfterFourSeconds() {
        val home = startHome().get()
        home.show("$5.00", "Clean Water")

        // The time is taken right after the call, so the four-second check at the end measures
        // from the request, not from when the banner became visible.
        val shown = SystemClock.uptimeMillis()
        val banner = home.view<View>(R.id.donation_hover_notification_view)
        waitUntil { banner.visibility == View.VISIBLE }
        assertTrue(textsIn(banner).any { "Clean Water" in it })
        waitUntil { banner.visibility != View.VISIBLE }
        assertTrue(SystemClock.uptimeMillis() - shown >= 4_000)
    }

    @Test
    fun aPayoutAsksForAStoreReviewOverHome() {
        val home = startHome().get()
        // The list is cleared first, so the assertion below sees only launches caused by onResult
        // and none made while home started.
        ReviewManagerFactory.launches.clear()
        home.onResult()
        waitUntil { ReviewManagerFactory.launches.isNotEmpty() }
        assertEquals(listOf(HomeActivity::class.java.name), ReviewManagerFactory.launches)
    }
}
