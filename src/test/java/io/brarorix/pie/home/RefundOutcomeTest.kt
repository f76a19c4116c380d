/*
 * Checks the refund status screen reached from the refund tab's order list for approved, declined
 * and expired orders. It also checks the question asked when a mall's claim link opens the app.
 * assertStatus signs in the decided user, taps the order row found by name, waits for the status
 * title, then runs any extra steps on the activity. The link test starts home without waiting for
 * its tabs and looks for the question in the whole window.
 */
package io.brarorix.pie.home

import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import io.brarorix.pie.R
import io.brarorix.pie.account.ui.payoutmethod.sytefen.PayoutMethodSelectionFragment
import io.brarorix.pie.refund.ui.claim_details.ClaimDetailsFragment
import io.brarorix.pie.refund.ui.refund_status.RefundStatusFragment
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Orders the backend has decided open their refund status; a mall's counter link asks first. */
@RunWith(RobolectricTestRunner::class)
class RefundOutcomeTest : HomeScreenTest() {

    /** Opens the refund tab's order [name], waits for its refund status to show [title], then runs [then]. */
    private fun assertStatus(name: String, title: String, then: HomeActivity.() -> Unit = {}) {
        // No user is added here; startHome signs in whatever the backend holds under this email.
        email = "decided@example.com"
        val home = startHome().get()
        val orders = home.view<RecyclerView>(R.id.orders_list)
        waitUntil { (0 until orders.childCount).any { name in textsIn(orders.getChildAt(it)) } }
        (0 until orders.childCount).map { orders.getChildAt(it) }.first { name in textsIn(it) }.performClick()
        waitUntil { home.shown().any { it is RefundStatusFragment } }
        val status = home.shown().first { it is RefundStatusFragment }.requireView()
        waitUntil { title in textsIn(status) }
        // then runs with the activity as receiver, so shown() in the lambdas below refers to this
        // activity.
        home.then()
    }

    @Test
    fun anApprovedOrderShowsItsRefundCompleteWhosePaymentMethodActionOpensThePayoutMethods() = assertStatus("Bottega Firenze", "Refund complete") {
        clickText("The refund is paid to your chosen payment method.")
        waitUntil { shown().any { it is PayoutMethodSelectionFragment } }
    }

    @Test
    fun aDeclinedOrderShowsItsRefundDeclined() = assertStatus("Mercado Sol", "Refund declined")

    @Test
    fun anExpiredOrderShowsItsRefundExpired() = assertStatus("Lutetia Mode", "Refund expired")

    @Test
    fun aMallCounterLinkAsksBeforeStartingAClaimThere() {
        email = "mall@example.com"
        backend.state().addUser(email, "Password1!", "USA")
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://pie.test/claim?orderId=7c1e2b40-0000-4000-8000-000000000001"))
        val home = startHome(link, waitForTabs = false).get()
        waitUntil { "Do you want to start a new tax refund claim for your purchase at Galeries Parisiennes?" in textsIn(home.window.decorView) }
        home.view<android.view.View>(R.id.create_claim_button).performClick()

        waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        // After the create claim button, the new user's orders hold exactly one order, named after
        // the mall from the link.
        assertEquals(listOf("Galeries Parisiennes"), backend.state().userByEmail(email).orders.map { it.name })
    }
}
