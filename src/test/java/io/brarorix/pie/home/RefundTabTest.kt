/*
 * Checks the refund tab for the shared signed-in user: the wallet balance and an order amount
 * among the window's texts, and an order under review opening its processing status.
 */
package io.brarorix.pie.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.brarorix.pie.R
import io.brarorix.pie.refund.ui.refund_status.RefundStatusFragment
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RefundTabTest : HomeScreenTest() {

    @Test
    fun refundTabShowsTheWalletBalanceAndTheUsersOrders() {
        val home = startHome().get()
        waitUntil { textsIn(home.window.decorView).contains("Galeries Parisiennes") }
        val texts = textsIn(home.window.decorView)
        // Each assertion's message is the full text list, so a failure shows what the tab did
        // show.
        assertTrue(texts.toString(), texts.contains("$25.00"))
        assertTrue(texts.toString(), texts.any { "57.60" in it })
    }

    @Test
    fun anOrderUnderReviewOpensItsProcessingStatus() {
        val home = startHome().get()
        val orders = home.view<RecyclerView>(R.id.orders_list)
        waitUntil { (0 until orders.childCount).any { "Maison Lumière" in textsIn(orders.getChildAt(it)) } }
        (0 until orders.childCount).map { orders.getChildAt(it) }.first { "Maison Lumière" in textsIn(it) }.performClick()

        // The status screen is searched among all fragments and waited on until its view exists,
        // since requireView below throws while it has none.
        waitUntil { home.allFragments().any { it is RefundStatusFragment && it.view != null } }
        val status = home.allFragments().first { it is RefundStatusFragment }
        waitUntil { textsIn(status.requireView()).contains("Refund processing") }
    }
}
