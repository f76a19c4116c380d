package io.brarorix.pie.home

import android.Manifest
import android.app.Application
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import io.brarorix.pie.R
import io.brarorix.pie.proofs.ui.purchased_items.PurchasedItemsFragment
import io.brarorix.pie.refund.ui.claim_details.ClaimDetailsFragment
import io.brarorix.pie.refund.ui.rapid_refund.AlreVexConsentFragment
import io.brarorix.pie.refund.ui.refund_status.RefundStatusFragment
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Claim details: an incomplete order's proof steps, the steps it opens and submitting the claim. */
@RunWith(RobolectricTestRunner::class)
class ClaimDetailsTest : HomeScreenTest() {

    /** Home, then the refund tab's order [name], which opens its claim details. */
    private fun openClaimDetails(name: String): HomeActivity {
        val home = startHome().get()
        val orders = home.view<RecyclerView>(R.id.orders_list)
        waitUntil { (0 until orders.childCount).any { name in textsIn(orders.getChildAt(it)) } }
        (0 until orders.childCount).map { orders.getChildAt(it) }.first { name in textsIn(it) }.performClick()
        waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        return home
    }

    /** Opens [step] of the claim shown and takes its photo, the traveller having allowed the camera. */
    private fun photographStep(step: String) {
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        clickText(step)
        takePhoto()
    }

    @Test
    fun anIncompleteOrderListsItsProofSteps() {
        openClaimDetails("Akiba Denki")
        for (step in listOf("Purchase receipt", "Departure info", "Travel ID", "Confirm your identity", "Home address", "Purchased items", "Customs stamp")) {
            nodeWithText(step)
        }
    }

    @Test
    fun aClaimWithAllItsProofsIsSubmittedForReview() {
        val home = openClaimDetails("Galeries Parisiennes")
        clickText(home.getString(R.string.claim_details_accepted_label))
        clickText(home.getString(R.string.claim_details_submit_claim))

        waitUntil { home.shown().any { it is RefundStatusFragment } }
        nodeWithText("Refund processing")
        val order = backend.state().userByEmail(email).orders.first { it.name == "Galeries Parisiennes" }
        assertEquals("processing", order.status.code)
    }

    @Test
    fun theInstantRefundBadgeLeadsThroughConsentToCardEntry() {
        val home = openClaimDetails("Akiba Denki")
        clickText("Instant refund")
        waitUntil { home.shown().any { it is AlreVexConsentFragment } }
        val consent = home.shown().first { it is AlreVexConsentFragment }.requireView()
        assertFalse(consent.view<View>(R.id.continue_button).isEnabled)
        consent.view<View>(R.id.checkbox).performClick()
        consent.view<View>(R.id.continue_button).performClick()
        waitUntil { home.shown().any { it.javaClass.simpleName == "CreditCardStripeFragment" } }
    }

    @Test
    fun theHomeAddressStepSavesTheAddressToTheUser() {
        val home = openClaimDetails("Akiba Denki")
        clickText("Home address")
        waitUntil { composeNodes().any { it.config.getOrNull(SemanticsProperties.EditableText)?.text == "350 Fifth Avenue" } }
        typeInto("City", "Boston")
        typeInto("Postal code", "02108")
        clickText("Continue")

        waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        val address = backend.state().userByEmail(email).address
        assertEquals("Boston" to "02108", address.city to address.postalCode)
    }

    @Test
    fun theReceiptStepUploadsThePictureTaken() {
        openClaimDetails("Akiba Denki")
        photographStep("Purchase receipt")

        val state = backend.state()
        val proofId = "9f00f000-0000-4000-8000-000000000011"
        waitUntil { state.proof(state.userByEmail(email), proofId).data?.images?.isNotEmpty() == true }
        val proof = state.proof(state.userByEmail(email), proofId)
        assertEquals("submitted", proof.status)
        // The picture reached the backend's upload link as a JPEG (it starts FF D8).
        val bytes = state.upload(proof.data.images.first().signedUrl.substringAfterLast('/')).bytes
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), bytes.take(2))
    }

    @Test
    fun theIdentityStepUploadsASelfie() {
        openClaimDetails("Akiba Denki")
        photographStep("Confirm your identity")

        val state = backend.state()
        waitUntil { state.proof(state.userByEmail(email), "9f00f000-0000-4000-8000-000000000003").status == "submitted" }
        assertTrue(state.userByEmail(email).selfieUrl != null)
    }

    @Test
    fun purchasedItemsAreTakenOnlyOnceTheTravellerHasLeftTheCountry() {
        setDeviceLocation(35.6984, 139.7731) // Tokyo: still in Japan
        val home = openClaimDetails("Akiba Denki")
        clickText("Purchased items")
        waitUntil { home.getString(R.string.did_not_leave_country) in ShadowDialog.getLatestDialog()?.window?.decorView?.let(::textsIn).orEmpty() }
        ShadowDialog.getLatestDialog().dismiss()

        setDeviceLocation(37.5665, 126.9780) // Seoul
        clickText("Purchased items")
        waitUntil { home.shown().any { it is PurchasedItemsFragment } }
    }

    @Test
    fun theEntranceStampAndReceiptStickerUploadTheirPhotos() {
        email = "jeweller@example.com"
        val user = backend.state().addUser(email, "Password1!", "USA")
        backend.state().claim(user, backend.state().poolOrder("PV8O3R"))
        val home = openClaimDetails("Ponte Vecchio Ori")
        for (step in listOf("Entrance stamp", "Receipt sticker")) {
            photographStep(step)
            waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        }

        val state = backend.state()
        waitUntil { (53..54).all { state.proof(user, "9f00f000-0000-4000-8000-0000000000$it").data?.images?.isNotEmpty() == true } }
    }
}
