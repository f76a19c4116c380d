/*
 * Runs the wallet actions reached from the refund tab's header buttons: the history and one
 * entry's details, a donation to a charity, and withdrawals to a bank account or a WeChat account.
 * Tests that spend the wallet sign in a new user from travellerWithBalance. That user's balance
 * and history are read back from the backend to check the result; the history test uses the shared
 * user. Each screen is opened with openFromHeader and then found among the resumed fragments.
 */
package io.brarorix.pie.home

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.Models
import io.brarorix.pie.R
import io.brarorix.pie.core.ui.form.FormInput
import io.brarorix.pie.payout.ui.charities.CharitiesListFragment
import io.brarorix.pie.payout.ui.extrainfo.PayoutExtraInfoFragment
import io.brarorix.pie.payout.ui.history.RefundHistoryFragment
import io.brarorix.pie.payout.ui.submit.PayoutSubmitFragment
import io.brarorix.pie.payout.ui.success.PayoutSuccessFragment
import io.brarorix.pie.payout.ui.transaction.RefundTransactionFragment
import io.brarorix.pie.refund.ui.refund.RefundFragment
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import java.math.BigDecimal

/** The wallet on the refund tab: its history and an entry's details, a donation and a withdrawal. */
@RunWith(RobolectricTestRunner::class)
class PayoutTest : HomeScreenTest() {

    /** A traveller of their own (the wallet is spent here), with $25.00 in the wallet and a bank account to pay out to. */
    private fun travellerWithBalance(name: String): backend.State.User {
        // Setting email before startHome makes home sign in this user. The balance is a
        // BigDecimal, so the tests below compare it with zero by value.
        email = "$name@example.com"
        return backend.state().addUser(email, "Password1!", "USA").apply {
            confirmed = true
            walletBalance = BigDecimal("25.00")
            walletCurrency = "USD"
            payableAccount = Models.PayableAccount().apply {
                id = "fa-$name"
                type = "FinancialAccounts::Garrinia"
                nickname = "IBAN ending 3000"
                usable = true
            }
        }
    }

    /** Taps the refund header's button [id] until [screen] shows (a tap right after home shows can be lost). */
    private fun HomeActivity.openFromHeader(id: Int, screen: (Fragment) -> Boolean) {
        waitUntil { findViewById<View>(id)?.isShown == true }
        // Each check that finds no matching screen taps again, then idles the main looper for one
        // second so the navigation started by the tap can finish before the next check.
        waitUntil {
            shown().any(screen) || false.also {
                view<View>(id).performClick()
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            }
        }
    }

    @Test
    fun theHistoryListsTheWalletsEntriesAndAnEntryOpensItsDetails() {
        val home = startHome().get()
        home.openFromHeader(R.id.refund_history_button) { it is RefundHistoryFragment }
        val history = home.shown().first { it is RefundHistoryFragment }.requireView().view<RecyclerView>(R.id.history_list)
        // Only bound children are searched, so the wait goes on until the Galeries Parisiennes row
        // is laid out; its date text is checked next.
        waitUntil { (0 until history.childCount).any { "Galeries Parisiennes" in textsIn(history.getChildAt(it)) } }
        val seedRow = (0 until history.childCount).map { history.getChildAt(it) }.first { "Galeries Parisiennes" in textsIn(it) }
        assertTrue("1 May 2024, 10:00" in textsIn(seedRow))
        seedRow.performClick()
        // details is rebuilt on every call from the resumed detail screen and is empty until that
        // screen has a view, so it can be waited on.
        fun details() = home.shown().firstOrNull { it is RefundTransactionFragment }?.view?.let(::textsIn).orEmpty()
        waitUntil { "Galeries Parisiennes, 1 May 2024" in details() }
        assertTrue("+$25.00" in details())
    }

    @Test
    fun aDonationSendsTheWalletToTheChosenCharity() {
        val user = travellerWithBalance("dana")
        val home = startHome().get()
        home.openFromHeader(R.id.donate_button) { it is CharitiesListFragment }
        val screen = home.shown().first { it is CharitiesListFragment }.requireView()
        val charities = screen.view<RecyclerView>(R.id.charities_recycler)
        waitUntil { charities.childCount > 0 && "Clean Water Fund" in textsIn(charities) }
        // The first bound row is tapped once the list's texts include Clean Water Fund. The send
        // button is then waited on until enabled.
        charities.getChildAt(0).performClick()
        val send = screen.view<View>(R.id.send_donation_button)
        waitUntil { send.isEnabled }
        send.performClick()

        // signum is used because BigDecimal equals compares scale too, so 0.00 would not equal 0.
        waitUntil { user.walletBalance.signum() == 0 }
        assertEquals("Donation", user.walletHistory.first().title)
    }

    @Test
    fun aWithdrawalPaysTheWalletOutToThePayoutAccount() {
        val user = travellerWithBalance("wes")
        val home = startHome().get()
        home.openFromHeader(R.id.withdraw_refund_button) { it is PayoutSubmitFragment }
        waitUntil { "IBAN ending 3000" in textsIn(home.shown().first { it is PayoutSubmitFragment }.requireView()) }
        home.shown().first { it is PayoutSubmitFragment }.requireView().view<View>(R.id.submit_button).performClick()
        waitUntil { home.shown().any { it is PayoutSuccessFragment } }
        // compareTo compares numeric value only, so a balance of 0.00 counts as zero.
        assertEquals(BigDecimal.ZERO.compareTo(user.walletBalance), 0)
    }

    @Test
    fun aWeChatWithdrawalAsksForTheExitPointFirstAndOkLeavesTheWithdrawFlow() {
        // With the account's type changed on the backend, withdraw leads to the extra info screen
        // before the submit screen.
        val user = travellerWithBalance("wei").apply { payableAccount.type = "Payments::WeChatAccount" }
        val home = startHome().get()
        home.openFromHeader(R.id.withdraw_refund_button) { it is PayoutExtraInfoFragment }
        val screen = home.shown().first { it is PayoutExtraInfoFragment }.requireView()
        assertTrue(textsIn(screen).containsAll(listOf("Your exit point", "Airport, port or border crossing where you leave the country", "Continue")))
        screen.view<FormInput>(R.id.input_form).setText("Shanghai Pudong Airport")
        screen.view<View>(R.id.continue_button).performClick()
        waitUntil { home.shown().any { it is PayoutSubmitFragment } }
        home.shown().first { it is PayoutSubmitFragment }.requireView().view<View>(R.id.submit_button).performClick()
        // The exit point typed above must reach the backend: the wait looks for it among the
        // details of the first history entry.
        waitUntil { user.walletHistory.firstOrNull()?.details?.any { it.text == "Shanghai Pudong Airport" } == true }
        waitUntil { home.shown().any { it is PayoutSuccessFragment } }
        home.shown().first { it is PayoutSuccessFragment }.requireView().view<View>(R.id.ok_button).performClick()
        // OK must leave the whole flow, so the check requires both the refund tab and no extra
        // info screen still resumed.
        waitUntil { home.currentTab() is RefundFragment && home.shown().none { it is PayoutExtraInfoFragment } }
    }
}
