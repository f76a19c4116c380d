/*
 * Drives an order's claim details screen and the proof steps it opens, then checks what the fake
 * backend received. openClaimDetails starts home and taps the order by its shown name. claimantOf
 * first gives a new user one of the seed's unclaimed orders and sets email to that user. Steps are
 * worked through both Compose semantics nodes and classic views: helpers pick dropdown options,
 * today's date and document types, click tiles without text, and take photos or return gallery
 * results. Checks poll the backend for a proof, by user and id, until its status, data or images
 * change, or look for the trip-exit alarm.
 */
package io.brarorix.pie.home

import android.Manifest
import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsNode
import com.google.android.gms.maps.MapView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import io.brarorix.pie.R
import io.brarorix.pie.proofs.ui.purchased_items.PurchasedItemsFragment
import io.brarorix.pie.refund.ui.claim_details.ClaimDetailsFragment
import io.brarorix.pie.refund.ui.claim_details.ClaimDetailsViewModel
import io.brarorix.pie.account.ui.passport.PassportFragment
import app.proof.state.ProofNavigation.ProofStep
import androidx.lifecycle.ViewModelProvider
import backend.Models
import io.brarorix.pie.refund.ui.rapid_refund.AlreVexConsentBottomSheetDialog
import io.brarorix.pie.refund.ui.rapid_refund.AlreVexConsentFragment
import io.brarorix.pie.refund.ui.rapid_refund.AlreVexTermsFragment
import io.brarorix.pie.refund.ui.refund_status.RefundStatusFragment
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import android.app.Activity
import android.app.AlarmManager
import android.content.ContentResolver
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import android.os.Looper
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneId
import androidx.compose.ui.semantics.getOrNull
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog

/** Claim details: an incomplete order's proof steps, the steps it opens and submitting the claim. */
@RunWith(RobolectricTestRunner::class)
class ClaimDetailsTest : HomeScreenTest() {

    /** Home, then the refund tab's order [name], which opens its claim details. */
    private fun openClaimDetails(name: String): HomeActivity {
        // Polls the list until the row holding the name is laid out, then clicks that row; the
        // claim details fragment must then be shown.
        val home = startHome().get()
        val orders = home.view<RecyclerView>(R.id.orders_list)
        waitUntil { (0 until orders.childCount).any { name in textsIn(orders.getChildAt(it)) } }
        (0 until orders.childCount).map { orders.getChildAt(it) }.first { name in textsIn(it) }.performClick()
        waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        return home
    }

    /** Opens [step] of the claim shown and takes its photo, the traveller having allowed the camera. */
    private fun photographStep(step: String) {
        // The camera permission is granted before the step opens, so the step can reach the
        // camera.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        clickText(step)
        takePhoto()
    }

    /** A traveller of the test's own who has claimed the seed's unclaimed order [code]. */
    private fun claimantOf(code: String, name: String): backend.State.User {
        // Sets email so that later lookups by email find this user. The user is reused if it
        // already exists, then the pool order with the given code is claimed.
        email = "$name@example.com"
        val state = backend.state()
        val user = state.userByEmail(email) ?: state.addUser(email, "Password1!", "USA")
        state.claim(user, state.poolOrder(code))
        return user
    }

    /** Picks [option] in the dropdown field labelled [label]. */
    private fun pickFromDropdown(label: String, option: String) {
        // Two clicks: the label opens the dropdown, and the option's text picks from it.
        clickText(label)
        clickText(option)
    }

    /** On the travel ID screen, once its document types have loaded (the field is disabled before), picks [type]. */
    private fun pickDocumentType(type: String) {
        // Walks up from the label's node to the first node with editable text, the field itself,
        // whose Disabled flag the wait watches.
        fun field() = generateSequence(nodeWithText("Document type")) { it.parent }.first { SemanticsProperties.EditableText in it.config }
        waitUntil { SemanticsProperties.Disabled !in field().config }
        pickFromDropdown("Document type", type)
    }

    /** Picks today in the date field labelled [label] (the picker's day reads "Today, ..."). */
    private fun pickToday(label: String) {
        openSelectionField(label)
        // Today's day in the picker carries a text starting with Today; the first such node found
        // is used.
        fun today() = composeNodes().firstOrNull { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("Today") } }
        waitUntil { today() != null }
        // Clicks that text node, or its nearest ancestor with a click action, then confirms the
        // picker.
        generateSequence(today()) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        clickText(ApplicationProvider.getApplicationContext<Application>().getString(R.string.confirm))
    }

    /**
     * Flattens a semantics subtree: the node first, then each child's subtree.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /** Clicks the first clickable after the text [text]: a tile with no text of its own (a map, a photo). */
    private fun clickAfter(text: String) {
        // Skips every node up to the first one showing exactly the text, drops that node, and
        // takes the next clickable in order.
        fun tile() = composeNodes().dropWhile { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().none { it.text == text } }
            .drop(1).firstOrNull { SemanticsActions.OnClick in it.config }
        nodeWithText(text)
        // Each miss scrolls the first scrollable node by 50 along y and evaluates to false, so the
        // wait keeps scrolling until the tile exists.
        waitUntil { tile() != null || false.also { composeNodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 50f) } }
        tile()!!.config[SemanticsActions.OnClick].action!!()
        // Idles the main looper for 100 ms so the click's work runs before the caller checks
        // anything.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun anIncompleteOrderListsItsProofSteps() {
        openClaimDetails("Akiba Denki")
        // Each of the seven step titles must be found as a node.
        for (step in listOf("Purchase receipt", "Departure info", "Travel ID", "Confirm your identity", "Home address", "Purchased items", "Customs stamp")) {
            nodeWithText(step)
        }
    }

    @Test
    fun aClaimWithAllItsProofsIsSubmittedForReview() {
        val home = openClaimDetails("Galeries Parisiennes")
        // Ticks the accepted box, then presses submit; the order's status must then become
        // processing.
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
        // The terms info opens the terms page, the card info the sheet on what the card is for.
        home.shown().first { it is AlreVexConsentFragment }.requireView().view<View>(R.id.terms_info_button).performClick()
        waitUntil { home.shown().any { it is AlreVexTermsFragment } }
        home.onBackPressedDispatcher.onBackPressed()
        waitUntil { home.shown().any { it is AlreVexConsentFragment } }
        val consent = home.shown().first { it is AlreVexConsentFragment }.requireView()
        consent.view<View>(R.id.credit_card_info_button).performClick()
        waitUntil { home.allFragments().any { it is AlreVexConsentBottomSheetDialog } }
        home.onBackPressedDispatcher.onBackPressed()
        waitUntil { home.allFragments().none { it is AlreVexConsentBottomSheetDialog } }
        // Continue stays disabled before the checkbox is ticked and is clicked only after it.
        assertFalse(consent.view<View>(R.id.continue_button).isEnabled)
        consent.view<View>(R.id.checkbox).performClick()
        consent.view<View>(R.id.continue_button).performClick()
        waitUntil { home.shown().any { it.javaClass.simpleName == "CreditCardStripeFragment" } }
    }

    @Test
    fun theHomeAddressStepSavesTheAddressToTheUser() {
        val home = openClaimDetails("Akiba Denki")
        clickText("Home address")
        // Waits until the form shows the user's saved street before typing; only the city and
        // postal code are changed.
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
        // The seed's proof id for this order's receipt step.
        val proofId = "9f00f000-0000-4000-8000-000000000011"
        // Polled until the upload leaves an image on the proof, whose status must then be
        // submitted.
        waitUntil { state.proof(state.userByEmail(email), proofId).data?.images?.isNotEmpty() == true }
        // The image's signedUrl ends in the key the backend's upload store is looked up by.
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
        // Waits for the identity proof to be submitted; the user must then have a selfie URL.
        waitUntil { state.proof(state.userByEmail(email), "9f00f000-0000-4000-8000-000000000003").status == "submitted" }
        assertTrue(state.userByEmail(email).selfieUrl != null)
    }

    @Test
    fun purchasedItemsAreTakenOnlyOnceTheTravellerHasLeftTheCountry() {
        // The device location decides whether this step opens. Inside Japan it shows the
        // did-not-leave-country dialog instead.
        setDeviceLocation(35.6984, 139.7731) // Tokyo: still in Japan
        val home = openClaimDetails("Akiba Denki")
        clickText("Purchased items")
        waitUntil { home.getString(R.string.did_not_leave_country) in ShadowDialog.getLatestDialog()?.window?.decorView?.let(::textsIn).orEmpty() }
        // Dismissed so that the next click reaches the screen beneath.
        ShadowDialog.getLatestDialog().dismiss()

        setDeviceLocation(37.5665, 126.9780) // Seoul
        clickText("Purchased items")
        // With the location outside Japan, the same step must open the purchased items screen.
        waitUntil { home.shown().any { it is PurchasedItemsFragment } }
    }

    @Test
    fun theEntranceStampAndReceiptStickerUploadTheirPhotos() {
        // The order claimed from the seed pool is the one whose steps include the entrance stamp
        // and the receipt sticker.
        val user = claimantOf("PV8O3R", "jeweller")
        val home = openClaimDetails("Ponte Vecchio Ori")
        for (step in listOf("Entrance stamp", "Receipt sticker")) {
            photographStep(step)
            // Each photo returns to claim details before the next step is opened.
            waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        }

        val state = backend.state()
        // Builds the ids ending in 53 and 54 and waits until both proofs carry an image.
        waitUntil { (53..54).all { state.proof(user, "9f00f000-0000-4000-8000-0000000000$it").data?.images?.isNotEmpty() == true } }
    }

    @Test
    fun theExpectedExitIsSavedAndItsTripExitReminderScheduled() {
        val user = claimantOf("CV6E2X", "vera")
        val home = openClaimDetails("Cantina Veneta")
        clickText("Departure info")
        pickFromDropdown("Travel method", "Train")
        // Picking today makes the exit date today, which fixes the reminder time checked below.
        pickToday("Departure date")
        clickText("Save")

        waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        val proof = backend.state().proof(user, "9f00f000-0000-4000-8000-000000000061")
        // The proof's data is polled for the train exit type, and the step must then be complete.
        waitUntil { proof.data?.expectedExitType == "train" }
        assertEquals("complete", proof.status)
        // The reminder comes at 09:00 the day after the exit.
        val reminderAt = LocalDate.now().plusDays(1).atTime(9, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val alarms = shadowOf(home.getSystemService(AlarmManager::class.java)).scheduledAlarms
        // Matches an alarm by its exact trigger time in milliseconds.
        assertTrue(alarms.any { it.triggerAtMs == reminderAt })
    }

    @Test
    fun aPassportTravelIdIsSavedWithItsPhoto() {
        val home = openClaimDetails("Akiba Denki")
        clickText("Travel ID")
        // Waits for the document types to load, then picks Passport.
        pickDocumentType("Passport")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        clickText("Travel document photo")
        clickText("Take a photo")
        takePhoto()
        clickText("Continue")

        waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        val state = backend.state()
        val user = state.userByEmail(email)
        // The travel ID proof must record passport as its type, and the photo must land on the
        // user's passport proof.
        waitUntil { state.proof(user, "9f00f000-0000-4000-8000-000000000014").data?.documentType == "passport" }
        assertTrue(state.userProof(user, "passport").data.images.isNotEmpty())
    }

    @Test
    fun theUsersPassportStepSavesThePassportFormWithItsPhotoAndShowsItDone() {
        val user = claimantOf("VM3X9P", "marco")
        // A saved passport with FRA for both the authority and the nationality, which the form is
        // expected to show as France.
        user.passport = Models.Passport().apply {
            number = "P7734120"; givenNames = "Marco"; surname = "Rossi"; nationality = "FRA"; authority = "FRA"
            dateOfBirth = "1990-03-05T00:00:00.000Z"; dateOfExpiration = "2031-03-05T00:00:00.000Z"
        }
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val home = openClaimDetails("Via Moda Roma")
        clickText("Travel ID")
        waitUntil { home.shown().any { it is PassportFragment } }
        val form = home.shown().first { it is PassportFragment }.requireView()
        waitUntil { "Marco" in textsIn(form) }
        // The saved issuing authority and nationality show by name; the country sheet changes them.
        for (selector in listOf(R.id.authority_selector, R.id.nationality_selector)) {
            val field = form.view<View>(selector)
            waitUntil { "France" in textsIn(field) }
            // pickCountry opens the field's country sheet and picks Italy.
            pickCountry(field, "Italy")
        }
        savePassportWithPhoto(form)

        waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        // Reads the shown fragment's ClaimDetailsViewModel to check that the travel ID step's
        // state is DONE.
        val details = ViewModelProvider(home.shown().first { it is ClaimDetailsFragment })[ClaimDetailsViewModel::class.java]
        waitUntil { details.currentState.steps.any { it is ProofStep.TravelId && it.state == ProofStep.ProofState.DONE } }
        // After Italy is picked, the nationality is stored as the code ITA.
        assertEquals("ITA", user.passport.nationality)
        assertTrue(backend.state().userProof(user, "passport").data.images.isNotEmpty())
    }

    @Test
    fun aProofOfResidencePhotoIsPreviewedFullScreenAndUploaded() {
        val user = claimantOf("PV8O3R", "jeweller")
        val home = openClaimDetails("Ponte Vecchio Ori")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        clickText("Proof of residence")
        clickText("Add photo")
        clickText("Take a photo")
        takePhoto()
        // The photo shows as a preview (a clickable with no role and nothing inside), which opens full screen until its close button.
        fun thumbnail() = composeNodes().firstOrNull { SemanticsActions.OnClick in it.config && SemanticsProperties.Role !in it.config && it.children.isEmpty() }
        waitUntil { thumbnail() != null }
        thumbnail()!!.config[SemanticsActions.OnClick].action!!()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val preview = ShadowDialog.getLatestDialog()
        // The preview's semantics tree is the last root node; its first clickable is clicked
        // through its OnClick action.
        composeNodes().last { it.parent == null }.all().first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        waitUntil { !preview.isShowing }
        clickText("Save")
        waitUntil { home.shown().any { it is ClaimDetailsFragment } }

        val proof = backend.state().proof(user, "9f00f000-0000-4000-8000-000000000055")
        // After saving, the proof of residence must gain the image.
        waitUntil { proof.data?.images?.isNotEmpty() == true }
    }

    @Test
    fun aDepartureByFlightNeedsItsCountryAirportAndTicketPhoto() {
        val user = claimantOf("DP2M6L", "fabio")
        val home = openClaimDetails("Duomo Pelletteria")
        clickText("Departure info")
        // A flight needs a country, an airport and a ticket photo as well as the method and date.
        pickFromDropdown("Travel method", "Flight")
        pickToday("Departure date")
        openSelectionField("Departure country")
        clickText("Italy")
        openSelectionField("Departure airport")
        clickText("Milan Malpensa Airport")
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        clickText("Add a photo of your ticket")
        clickText("Take a photo")
        takePhoto()
        clickText("Save")

        waitUntil { home.shown().any { it is ClaimDetailsFragment } }
        val state = backend.state()
        // The ticket photo lands on its own proof. The departure proof holds the exit type, the
        // country's two-letter code and the airport's IATA code.
        waitUntil { state.proof(user, "9f00f000-0000-4000-8000-000000000052").data?.images?.isNotEmpty() == true }
        val departure = state.proof(user, "9f00f000-0000-4000-8000-000000000051").data
        assertEquals(listOf("flight", "IT", "MXP"), listOf(departure.expectedExitType, departure.departureCountryAlpha2, departure.airportIata))
    }

    @Test
    fun aFlightsCustomsLocationShowsTheAirportOnAMapThatOpensFullScreen() {
        claimantOf("AS3K7M", "kimono")
        val home = openClaimDetails("Asakusa Kimono")
        // The map tile has no text, so clickAfter clicks the first clickable after the Go to
        // customs heading.
        clickAfter("Go to customs")

        nodeWithText(home.getString(R.string.current_user_position))
        // Flattens a view tree: the view first, then each child's tree.
        fun views(view: View): List<View> = listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
        // The latest dialog's window must contain a MapView somewhere.
        assertTrue(views(ShadowDialog.getLatestDialog().window!!.decorView).any { it is MapView })
    }

    @Test
    fun theCounterPhotoOpensTheDirectionsWithAThumbnailPerPhoto() {
        claimantOf("AS3K7M", "kimono")
        openClaimDetails("Asakusa Kimono")
        clickAfter("Go to a Pie counter")

        // Walks up from the directions text to its root node and flattens that tree, which is the
        // dialog's semantics.
        val dialog = generateSequence(nodeWithText("Terminal 1, arrivals floor, next to the tourist information desk.")) { it.parent }.last().all()
        assertTrue(dialog.any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "AS3K7M" } })
        // Exactly two clickables without a role, one thumbnail per counter photo.
        assertEquals(2, dialog.count { SemanticsActions.OnClick in it.config && SemanticsProperties.Role !in it.config })
    }

    @Test
    fun aJapaneseClaimIsSubmittableOnlyOnceTheRefundClaimedBoxIsTicked() {
        claimantOf("AS3K7M", "kimono")
        val home = openClaimDetails("Asakusa Kimono")
        // Finds the submit button by walking up from its text to the first clickable node, and
        // reports whether that node lacks the Disabled flag.
        fun submitEnabled() = SemanticsProperties.Disabled !in generateSequence(nodeWithText(home.getString(R.string.claim_details_submit_claim))) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config
        clickText(home.getString(R.string.claim_details_accepted_label))
        // Ticking accepted alone leaves submit disabled; ticking refund claimed as well enables
        // it.
        assertFalse(submitEnabled())
        clickText(home.getString(R.string.claim_details_refund_claimed_label))
        assertTrue(submitEnabled())
    }

    @Test
    @Config(shadows = [DecodedPictures::class])
    fun aVisitJapanWebQrPictureIsReadAndSentWithTheOrder() {
        val home = openClaimDetails("Akiba Denki")
        // Started before the travel ID step opens, so the picked picture can be read.
        startMlKit()
        clickText("Travel ID")
        pickDocumentType("Visit Japan Web QR code")
        clickText("Travel document photo")
        clickText("Choose from gallery")

        // The gallery hands back a picture of the traveller's QR code.
        val matrix = QRCodeWriter().encode("VJW-0042-TOKYO", BarcodeFormat.QR_CODE, 300, 300)
        val image = BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB)
        // Pixel for pixel at 300 by 300, black where the QR matrix is set and white elsewhere.
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xFFFFFF)
        val picture = File(home.cacheDir, "qr.png").also { ImageIO.write(image, "png", it) }
        // The gallery request started for a result is answered with RESULT_OK and a file URI of
        // the written PNG.
        val gallery = shadowOf(home).nextStartedActivityForResult
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        val order = backend.state().userByEmail(email).orders.first { it.name == "Akiba Denki" }
        // The decoded text must reach the order in the backend.
        waitUntil { order.visitJapanWebQrCode == "VJW-0042-TOKYO" }
    }
}

/** Robolectric's MediaStore hands back a blank picture whatever the file holds; this one decodes the file, as Android does. */
@Implements(MediaStore.Images.Media::class)
class DecodedPictures {
    companion object {
        @JvmStatic
        @Implementation
        fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap = resolver.openInputStream(uri)!!.use(BitmapFactory::decodeStream)
    }
}
