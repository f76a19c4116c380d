/*
 * Drives the home activity under Robolectric through the three ways of claiming an order and
 * checks the result in the backend state's order list for the current user. The first way types a
 * code into the code screen's character slots. The second points the camera at a generated QR
 * code, and the third launches with a view intent that carries an order link. Both helpers return
 * the activity, so each test can keep waiting on its shown fragments and reuse it. The camera is
 * pointed away after every test. Two tests change `email` before claiming, so all later backend
 * lookups read that new user.
 */
package io.brarorix.pie.home

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.widget.EditText
import androidx.camera.view.CameraController
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.brarorix.pie.R
import io.brarorix.pie.proofs.ui.home_address.HomeAddressFragment
import io.brarorix.pie.refund.ui.claim_details.ClaimDetailsFragment
import io.brarorix.pie.refund.ui.claimorder.QrCodeScanFragment
import io.brarorix.pie.refund.ui.claimorder_error.ClaimOrderErrorFragment
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Claiming an order: by its 6-character code or its QR code from the refund tab, or through a link. */
@RunWith(RobolectricTestRunner::class)
class ClaimOrderTest : HomeScreenTest() {

    /** Refund tab, new refund (or the code screen [started] is back on), then the code typed one character a slot. */
    private fun claimByCode(code: String, started: HomeActivity? = null): HomeActivity {
        // With `started` given, no activity is launched and nothing is clicked, so the same code
        // screen can be filled again after going back.
        val home = started ?: startHome().get().also { it.view<android.view.View>(R.id.new_refund_button).performClick() }
        // The scanner fragment appears asynchronously, so the input is looked up only once it is
        // shown.
        waitUntil { home.shown().any { it is QrCodeScanFragment } }
        val input = home.shown().first { it is QrCodeScanFragment }.requireView().view<android.view.ViewGroup>(R.id.claim_code_input)
        val slots = mutableListOf<EditText>()
        // Walks the view tree depth-first in child order, so `slots` follows the layout order of
        // the input's text fields.
        fun collect(view: android.view.View) {
            if (view is EditText) slots += view else if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(input)
        // Character i goes into slots[i], so a code longer than the number of slots throws
        // IndexOutOfBoundsException.
        code.forEachIndexed { index, char -> slots[index].setText(char.toString()) }
        return home
    }

    /** Refund tab, new refund, then the scanner, the camera (allowed) pointed at a QR code of [text]. */
    private fun scanQrCode(text: String): HomeActivity {
        val home = startHome().get()
        startMlKit()
        // Camera permission is granted before the scanner opens.
        shadowOf(home.application).grantPermissions(Manifest.permission.CAMERA)
        // Encodes `text` as a 300×300 QR matrix, which is then copied pixel by pixel: a set module
        // becomes black and an unset one white.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val qr = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)
        for (x in 0 until 300) for (y in 0 until 300) qr.setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        // The bitmap is set as the camera's view before the scanner is opened and the scan button
        // tapped.
        CameraController.pointAt(qr)
        home.view<android.view.View>(R.id.new_refund_button).performClick()
        waitUntil { home.shown().any { it is QrCodeScanFragment } }
        home.shown().first { it is QrCodeScanFragment }.requireView().view<android.view.View>(R.id.scan_code_button).performClick()
        return home
    }

    /**
     * Resets the camera image so a QR code set in one test cannot be seen in the next.
     */
    @After
    fun pointTheCameraAway() = CameraController.pointAt(null)

    @Test
    fun anOrderClaimedByItsCodeOpensItsClaimDetails() {
        val home = claimByCode("bl4n7c")
        waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        assertTrue(backend.state().userByEmail(email).orders.any { it.name == "Bottega Lana" })
    }

    @Test
    fun anOrderQrCodeShownToTheCameraIsClaimed() {
        val home = scanQrCode("https://pie.test/claim?orderId=0bde0000-0000-4000-8000-000000000019")
        waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        assertTrue(backend.state().userByEmail(email).orders.any { it.name == "Rossi Calzature" })
    }

    @Test
    fun aQrCodeWithoutAnOrderCantBeRead() {
        // The link has no orderId, so no order can be taken from it.
        val home = scanQrCode("https://pie.test/claim?store=42")
        // The error is a dialog, so the test waits on the latest dialog's texts; `orEmpty` covers
        // the case where no dialog exists yet.
        waitUntil { home.getString(R.string.can_nt_read_the_qr_code) in ShadowDialog.getLatestDialog()?.window?.decorView?.let(::textsIn).orEmpty() }
        assertTrue(home.shown().any { it is QrCodeScanFragment })
    }

    @Test
    fun anOrderLinkClaimsTheOrderAndOpensItsClaimDetails() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://pie.test/claim?orderId=0bde0000-0000-4000-8000-000000000012"))
        // The link is the launch intent itself, so no tab or button is used.
        val home = startHome(link, waitForTabs = false).get()
        waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        assertTrue(backend.state().userByEmail(email).orders.any { it.name == "Serrano Boutique" })
    }

    @Test
    fun aClaimBetweenScandinavianCountriesShowsItsErrorAndGoBackReturnsToTheCodeScreenWithoutAWrongCode() {
        email = "nils@example.com"
        // A new user with country "SWE" replaces the default one, because `email` now points at
        // it.
        backend.state().addUser(email, "Password1!", "SWE")
        val home = claimByCode("NO8B2K")
        waitUntil { home.shown().any { it is ClaimOrderErrorFragment } }
        assertTrue(backend.state().userByEmail(email).orders.isEmpty())

        home.view<android.view.View>(R.id.action_button).performClick()
        waitUntil { home.shown().any { it is QrCodeScanFragment } }
        val input = home.shown().first { it is QrCodeScanFragment }.requireView().view<android.view.View>(R.id.claim_code_input)
        // An empty text list shows the code slots were cleared on return.
        assertEquals(emptyList<String>(), textsIn(input))
    }

    @Test
    fun aMissingCountryOfResidenceIsAddedWithTheHomeAddressAndTheSameCodeThenClaimsTheOrder() {
        email = "nomad@example.com"
        // A null country of residence is what sends the claim to the error screen.
        backend.state().addUser(email, "Password1!", null)
        val home = claimByCode("CT8S2V")
        waitUntil { home.shown().any { it is ClaimOrderErrorFragment } }
        home.view<android.view.View>(R.id.action_button).performClick()
        waitUntil { home.shown().any { it is HomeAddressFragment } }
        openSelectionField("Country")
        clickText("France")
        typeInto("Address line 1", "12 Rue Oberkampf")
        typeInto("City", "Paris")
        typeInto("Postal code", "75011")
        clickText("Continue")
        // Saving the address returns to the error screen, and the country is stored as its
        // three-letter code.
        waitUntil { home.shown().any { it is ClaimOrderErrorFragment } }
        assertEquals("FRA", backend.state().userByEmail(email).countryOfResidence)

        home.onBackPressedDispatcher.onBackPressed()
        // Going back reaches the code screen, and passing `home` refills it without starting a new
        // activity.
        claimByCode("CT8S2V", home)
        waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        assertTrue(backend.state().userByEmail(email).orders.any { it.name == "Ceramica Triana" })
    }
}
