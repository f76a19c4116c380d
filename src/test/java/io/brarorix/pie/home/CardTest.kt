/*
 * Walks the rapid-refund card flow: giving consent on an order and entering a card, a declined
 * card, and removing a saved card from the account. Each test makes its own confirmed user,
 * optionally claiming a pool order, and reaches the card screen either through the order's claim
 * details or through the account tab. The card screen is found by its class's simple name, and a
 * card is typed into the Stripe multiline widget. PaymentLauncher.approveNextPayment is called
 * first when the payment should go through. Results are read back from the user's orders and
 * chargeableAccount in the fake backend.
 */
package io.brarorix.pie.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.dialog.ErrorDialogFragment
import backend.Models
import backend.State
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.view.CardMultilineWidget
import io.brarorix.pie.R
import io.brarorix.pie.account.ui.account.AccountFragment
import io.brarorix.pie.refund.ui.claim_details.ClaimDetailsFragment
import io.brarorix.pie.refund.ui.rapid_refund.AlreVexConsentFragment
import io.brarorix.pie.refund.ui.rapid_refund.AlreVexRedeemedFragment
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card for rapid refunds: entered and confirmed for an order, declined, removed from the account. */
@RunWith(RobolectricTestRunner::class)
class CardTest : HomeScreenTest() {

    /** A user of the test's own, with the pool order [poolOrder] claimed when one is named. */
    private fun travellerNamed(name: String, poolOrder: String? = null): State.User {
        email = "$name@example.com"
        val user = backend.state().addUser(email, "Password1!", "USA")
        user.confirmed = true
        // Claims only when a code is given; otherwise the user starts with no claimed order.
        poolOrder?.let { backend.state().claim(user, backend.state().poolOrder(it)) }
        return user
    }

    private fun HomeActivity.openCardFromAccount() {
        view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account_destination
        waitUntil { currentTab() is AccountFragment }
        clickText(getString(R.string.alre_vex_title))
        // The account item is expected to open the card screen over the tab.
        waitUntil { shown().any { it.javaClass.simpleName == "CreditCardStripeFragment" } }
    }

    /** The card screen shown. */
    private fun HomeActivity.cardScreen(): View = shown().first { it.javaClass.simpleName == "CreditCardStripeFragment" }.requireView()

    /** Types a card into the card form and continues. */
    private fun HomeActivity.enterCard() {
        waitUntil { shown().any { it.javaClass.simpleName == "CreditCardStripeFragment" } }
        // Waits for the widget to be shown, not just present, before typing into it.
        waitUntil { cardScreen().findViewById<View>(R.id.credit_card_widget)?.isShown == true }
        cardScreen().view<CardMultilineWidget>(R.id.credit_card_widget).apply {
            // A card number with an expiry in the future and a CVC; the click below waits until
            // continue becomes enabled.
            setCardNumber("4242424242424242")
            setExpiryDate(12, 2030)
            setCvcCode("123")
        }
        val continueButton = cardScreen().view<View>(R.id.continue_button)
        waitUntil { continueButton.isEnabled }
        continueButton.performClick()
    }

    @Test
    fun aConfirmedCardRedeemsTheOrderByRapidRefund() {
        // The claimed pool order GZ6K1B is the one shown as Ginza Kaban and redeemed here.
        val user = travellerNamed("instant", "GZ6K1B")
        val home = startHome().get()
        val orders = home.view<RecyclerView>(R.id.orders_list)
        waitUntil { (0 until orders.childCount).any { "Ginza Kaban" in textsIn(orders.getChildAt(it)) } }
        (0 until orders.childCount).map { orders.getChildAt(it) }.first { "Ginza Kaban" in textsIn(it) }.performClick()
        waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        clickText("Instant refund")
        waitUntil { home.shown().any { it is AlreVexConsentFragment } }
        val consent = home.shown().first { it is AlreVexConsentFragment }.requireView()
        consent.view<View>(R.id.checkbox).performClick()
        consent.view<View>(R.id.continue_button).performClick()

        // Set before the card is entered, so the payment that this flow starts is approved.
        PaymentLauncher.approveNextPayment()
        home.enterCard()

        waitUntil { home.shown().any { it is AlreVexRedeemedFragment } }
        // The single order's rapid refund must be outstanding once redeemed.
        assertEquals("outstanding", user.orders.single().rapidRefund.status)
    }

    @Test
    fun aDeclinedCardShowsTheDeclineAndSavesNoCard() {
        val user = travellerNamed("declined")
        val home = startHome().get()
        home.openCardFromAccount()
        // No payment is approved here, so the card entry is expected to be declined.
        home.enterCard()

        waitUntil { home.allFragments().any { it is ErrorDialogFragment && it.dialog?.isShowing == true } }
        val dialog = home.allFragments().first { it is ErrorDialogFragment } as ErrorDialogFragment
        // The error dialog must name generic_decline, and no card may be saved on the user.
        assertEquals(true, "generic_decline" in textsIn(dialog.dialog!!.window!!.decorView))
        assertNull(user.chargeableAccount)
    }

    @Test
    fun theSavedCardIsRemovedFromTheAccount() {
        val user = travellerNamed("removal")
        // A usable saved card, so the card screen shows a remove button for it.
        user.chargeableAccount = Models.ChargeableAccount().apply {
            id = "card_removal"
            nickname = "Visa •••• 4242"
            usable = true
        }
        val home = startHome().get()
        home.openCardFromAccount()
        waitUntil { home.cardScreen().findViewById<View>(R.id.remove_button)?.isShown == true }
        home.cardScreen().view<View>(R.id.remove_button).performClick()

        // Removing must clear the backend's account and bring the card form back.
        waitUntil { user.chargeableAccount == null }
        waitUntil { home.cardScreen().findViewById<View>(R.id.credit_card_widget)?.isShown == true }
    }
}
