package io.brarorix.pie.home

import android.content.Intent
import android.net.Uri
import android.widget.EditText
import androidx.fragment.app.Fragment
import io.brarorix.pie.R
import io.brarorix.pie.refund.ui.claim_details.ClaimDetailsFragment
import io.brarorix.pie.refund.ui.claimorder.QrCodeScanFragment
import io.brarorix.pie.refund.ui.claimorder_error.ClaimOrderErrorFragment
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Claiming an order: by its 6-character code from the refund tab, or through a link. */
@RunWith(RobolectricTestRunner::class)
class ClaimOrderTest : HomeScreenTest() {

    /** Refund tab, new refund, then the code typed one character a slot. */
    private fun claimByCode(code: String): HomeActivity {
        val home = startHome().get()
        home.view<android.view.View>(R.id.new_refund_button).performClick()
        waitUntil { home.shown().any { it is QrCodeScanFragment } }
        val input = home.shown().first { it is QrCodeScanFragment }.requireView().view<android.view.ViewGroup>(R.id.claim_code_input)
        val slots = mutableListOf<EditText>()
        fun collect(view: android.view.View) {
            if (view is EditText) slots += view else if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(input)
        code.forEachIndexed { index, char -> slots[index].setText(char.toString()) }
        return home
    }

    @Test
    fun anOrderClaimedByItsCodeOpensItsClaimDetails() {
        val home = claimByCode("vm3x9p")
        waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        assertTrue(backend.state().userByEmail(email).orders.any { it.name == "Via Moda Roma" })
    }

    @Test
    fun anOrderLinkClaimsTheOrderAndOpensItsClaimDetails() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://pie.test/claim?orderId=0bde0000-0000-4000-8000-000000000012"))
        val home = startHome(link, waitForTabs = false).get()
        waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        assertTrue(backend.state().userByEmail(email).orders.any { it.name == "Serrano Boutique" })
    }

    @Test
    fun aClaimBetweenScandinavianCountriesShowsItsError() {
        email = "nils@example.com"
        backend.state().addUser(email, "Password1!", "SWE")
        val home = claimByCode("NO8B2K")
        waitUntil { home.shown().any { it is ClaimOrderErrorFragment } }
        assertTrue(backend.state().userByEmail(email).orders.isEmpty())
    }
}
