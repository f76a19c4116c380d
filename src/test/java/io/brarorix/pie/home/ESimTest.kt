/*
 * Tests the account tab's eSIM section under Robolectric. Each test seeds backend users and eSIM
 * models, sets eUICC support on the shadow EuiccManager and opens the eSIM home, then drives its
 * Compose and View screens. They cover listing, details, top-up, purchase through a Stripe card
 * form, install and sharing, passport entry, help articles and the start-date range. Tests that
 * buy or top up first switch `email` to a user of their own through `travellerNamed`, so later
 * backend lookups and the login use that user. A purchase without
 * `PaymentLauncher.approveNextPayment()` first is declined, as the purchase test shows. The
 * helpers that act on Compose nodes directly idle the main looper afterwards so the UI settles
 * before the next check.
 */
package io.brarorix.pie.home

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.telephony.euicc.EuiccManager
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import app.config.LocalRemoteConfig
import app.config.RemoteConfig
import app.dialog.ErrorDialogFragment
import backend.Models
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.view.CardMultilineWidget
import io.brarorix.pie.R
import io.brarorix.pie.account.ui.account.AccountFragment
import io.brarorix.pie.esim.ui.details.ESimDetailsFragment
import io.brarorix.pie.esim.ui.home.ESimHomeFragment
import io.brarorix.pie.esim.ui.install.ESimInstallFragment
import io.brarorix.pie.esim.ui.passport.ESimPassportFragment
import io.brarorix.pie.esim.ui.purchase.custom.ESimPurchaseStripeFormFragment
import io.brarorix.pie.esim.ui.start_date.ESimStartDateFragment
import io.brarorix.pie.esim.ui.start_date.startDateSelectableDates
import io.brarorix.pie.ui.home.HomeActivity
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomContent
import io.intercom.android.sdk.IntercomSpace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.time.LocalDate
import java.time.ZoneOffset

/** eSIM (the account tab's eSIM item): the user's eSIMs, buying a data plan, install, details and top-up. */
@RunWith(RobolectricTestRunner::class)
class ESimTest : HomeScreenTest() {

    /**
     * Read on each access from the Robolectric application context.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()

    /** A user of the test's own (buying and topping up must not touch the seed user). */
    private fun travellerNamed(name: String): backend.State.User {
        email = "$name@example.com"
        // Reuses the user if it already exists, else adds one with country "USA"; either way it is
        // marked confirmed.
        return (backend.state().userByEmail(email) ?: backend.state().addUser(email, "Password1!", "USA")).apply { confirmed = true }
    }

    /**
     * Sets the shadow EuiccManager's enabled flag, which the tests use to decide whether the
     * device supports eSIM.
     */
    private fun deviceSupportsESim(supported: Boolean = true) =
        shadowOf(app.getSystemService(EuiccManager::class.java)).setIsEnabled(supported)

    private fun HomeActivity.openESims() {
        // Switches tabs by setting the bottom navigation's selected id, then waits for the account
        // fragment.
        view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account_destination
        waitUntil { currentTab() is AccountFragment }
        clickText(getString(R.string.e_sim_title))
        waitUntil { shown().any { it is ESimHomeFragment } }
    }

    /** Fills the purchase screen's card form with a valid card. */
    private fun HomeActivity.enterCard() {
        // Waits for a form fragment whose view exists, searched across all fragments rather than
        // only the shown ones.
        waitUntil { allFragments().any { it is ESimPurchaseStripeFormFragment && it.view != null } }
        val form = allFragments().first { it is ESimPurchaseStripeFormFragment }.requireView()
        form.view<CardMultilineWidget>(R.id.creditCardWidget).apply {
            setCardNumber("4242424242424242")
            // The expiry is three years after the current year, so it always lies in the future.
            setExpiryDate(12, LocalDate.now().year + 3)
            setCvcCode("123")
        }
    }

    /** The clickable Compose nodes that show no text (icon buttons, images), in screen order. */
    private fun untitledClickables(): List<SemanticsNode> {
        // Flattens a node and all its descendants, so text anywhere inside a clickable
        // disqualifies it.
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Keeps the order of `composeNodes()`, which the tests rely on when they pick `last()` or
        // `takeLast(2)`.
        return composeNodes().filter { node ->
            SemanticsActions.OnClick in node.config && node.all().none { SemanticsProperties.Text in it.config }
        }
    }

    /** Help articles the remote config serves, by tag (key) and id. */
    private fun helpArticles(vararg articles: Pair<String, String>) {
        (GlobalContext.get().get<RemoteConfig>() as LocalRemoteConfig).helpArticles =
            articles.joinToString(prefix = "{\"prod\": [", postfix = "]}") { (key, id) -> "{\"id\": \"$id\", \"key\": \"$key\", \"friendly_name\": \"$key\"}" }
    }

    /** Scrolls the text [text] into view and taps its link [link] (a link in a text has no click action). */
    private fun HomeActivity.tapLink(text: String, link: String) {
        // Climbs from the text node to its first scrollable ancestor; with none, `first` throws
        // NoSuchElementException.
        val column = generateSequence(nodeWithText(text)) { it.parent }.first { SemanticsActions.ScrollBy in it.config }
        // Scrolls down by 10,000 px so the text near the bottom is reached.
        column.config[SemanticsActions.ScrollBy].action!!(0f, 10_000f)
        // The node is looked up again so its position reflects the scroll.
        val node = nodeWithText(text)
        // Waits until the text's bottom edge lies within the column's bottom edge, meaning it is
        // fully on screen.
        waitUntil { node.positionInWindow.y + node.size.height <= column.positionInWindow.y + column.size.height }
        // The layout action fills the given list, and `single()` requires exactly one result.
        val layout = mutableListOf<TextLayoutResult>().also { node.config[SemanticsActions.GetTextLayoutResult].action!!(it) }.single()
        // Targets the centre of the link's first character in window coordinates; for "Questions?
        // Tell us" and "Tell us" that is character 11.
        val at = layout.getBoundingBox(text.indexOf(link)).center + node.positionInWindow
        val time = SystemClock.uptimeMillis()
        // Down and up share one timestamp, and the looper is idled after each so the click is
        // handled before returning.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at.x, at.y, 0))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun SemanticsNode.click() {
        // Calls the node's click action directly, then lets 100 ms of main-looper time pass.
        config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun theESimItemListsTheUsersESimsAndItsDetailsAddDataAndShowTheInstallInstructions() {
        val user = travellerNamed("tia")
        val today = LocalDate.now()
        val eSim = Models.ESim().apply {
            id = "e51a0000-0000-4000-8000-0000000000a1"
            iccid = "8988247000100000091"
            manualActivationCode = "LPA:1\$smdp.pie.example\$TIA7MZ9TX4BW8PLHC3DQ"
            regionName = "Japan"
            regionCode = "JPN"
            startDate = today.minusDays(2).toString()
            endDate = today.plusDays(20).toString()
            dataLimitGb = 5.0
            usedDataGb = 1.25
            status = "active"
        }
        user.esims.add(eSim)
        deviceSupportsESim()
        val home = startHome().get()
        home.openESims()

        // 5 GB limit minus 1.25 GB used gives 3.75 GB left.
        nodeWithText("3.75 GB left")
        // The bar shows the used quarter (1.25 of 5 GB).
        val bar = composeNodes().single { SemanticsProperties.ProgressBarRangeInfo in it.config }
        // 1.25 / 5 = 0.25, checked within 0.001.
        assertEquals(0.25f, bar.config[SemanticsProperties.ProgressBarRangeInfo].current, 0.001f)
        clickText("Japan")
        waitUntil { home.shown().any { it is ESimDetailsFragment } }
        nodeWithText("1.25")
        nodeWithText("of 5 GB used")

        clickText(home.getString(R.string.esim_add_data))
        clickText("3 GB")
        home.enterCard()
        // Approving before the purchase tap is what makes this payment succeed.
        PaymentLauncher.approveNextPayment()
        clickText(home.getString(R.string.esim_purchase_button))

        // Adding 3 GB to the 5 GB limit gives 8.
        waitUntil { eSim.dataLimitGb == 8.0 }
        waitUntil { home.shown().any { it is ESimDetailsFragment } }
        nodeWithText("of 8 GB used")

        // Install instructions: the install screen with the eSIM's code, and its help article.
        helpArticles("esim_install_instruction_android" to "31")
        clickText(home.getString(R.string.esim_install_instructions))
        // Waits until the details screen has gone as well, so the next lookups hit the install
        // screen.
        waitUntil { home.shown().any { it is ESimInstallFragment } && home.shown().none { it is ESimDetailsFragment } }
        nodeWithText(eSim.manualActivationCode)
        // The same label on the install screen opens the help article configured as "31".
        clickText(home.getString(R.string.esim_install_instructions))
        assertEquals(IntercomContent.Article("31"), Intercom.client().presented)
    }

    @Test
    fun anESimOfARegionWithoutAFlagIsListedWithoutOne() {
        val user = travellerNamed("uma")
        user.esims.add(Models.ESim().apply {
            id = "e51a0000-0000-4000-8000-0000000000a2"
            iccid = "8988247000100000092"
            manualActivationCode = "LPA:1\$smdp.pie.example\$UMA7MZ9TX4BW8PLHC3DQ"
            regionName = "United States"
            regionCode = "USA"
            startDate = LocalDate.now().toString()
            endDate = LocalDate.now().plusDays(10).toString()
            dataLimitGb = 3.0
            usedDataGb = 0.0
            status = "active"
        })
        deviceSupportsESim()
        startHome().get().openESims()

        // Only the region name is checked, since no flag is shown for this region.
        nodeWithText("United States")
    }

    @Test
    fun buyingADataPlanShowsTheDeclineThenInstallsThePaidESim() {
        val user = travellerNamed("bo")
        // A complete passport proof makes the purchase skip the passport step.
        user.userProofs.first { it.name == "passport" }.status = "complete"
        deviceSupportsESim()
        val home = startHome().get()
        home.openESims()

        // Buying opens once the user's passport proof has loaded (done: the passport step is skipped).
        waitUntil { clickText(home.getString(R.string.esim_buy_new_card)); home.shown().any { it is ESimStartDateFragment } }
        clickText(home.getString(R.string.continue_action))
        clickText("Japan")
        clickText("3 GB")
        home.enterCard()

        // No payment was approved yet, so this attempt is declined.
        clickText(home.getString(R.string.esim_purchase_button))
        waitUntil { home.allFragments().any { it is ErrorDialogFragment && it.dialog?.isShowing == true } }
        val decline = home.allFragments().first { it is ErrorDialogFragment } as ErrorDialogFragment
        assertTrue(textsIn(decline.dialog!!.window!!.decorView).contains("Your card was declined."))
        // Closes the decline dialog through its main button, leaving the purchase screen for the
        // retry.
        decline.dialog!!.window!!.decorView.findViewById<View>(R.id.main_button)!!.performClick()
        // The declined payment stores no eSIM.
        assertTrue(user.esims.isEmpty())

        PaymentLauncher.approveNextPayment()
        clickText(home.getString(R.string.esim_purchase_button))
        waitUntil { home.shown().any { it is ESimInstallFragment } }
        val eSim = user.esims.single()
        assertEquals("JPN", eSim.regionCode)

        // Install: the activation code copied, the QR code full screen, and shared as a PNG.
        nodeWithText(eSim.manualActivationCode)
        // The last untitled clickable on the install screen is the copy button, as the clipboard
        // check confirms.
        untitledClickables().last().click()
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        assertEquals(eSim.manualActivationCode, clipboard.primaryClip!!.getItemAt(0).text.toString())

        clickText(home.getString(R.string.esim_install_secondary_label))
        nodeWithText(home.getString(R.string.esim_qr_code_caption))
        // On the QR view the last two untitled clickables are the QR code and then the share
        // button.
        val (qrCode, share) = untitledClickables().takeLast(2)
        qrCode.click()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Inside the full-screen dialog, the last untitled clickable closes it.
        untitledClickables().last().click()
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == false }

        share.click()
        // Sharing starts a chooser that wraps the actual send intent.
        val chooser = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        val shared = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals(app.getString(R.string.esim_file_provider_authority), shared.authority)
        // The shared file is read from the cache directory under the URI's last path segment.
        val png = java.io.File(app.cacheDir, shared.lastPathSegment!!).readBytes()
        // Bytes 1 to 3 of a PNG file's signature are the ASCII letters "PNG".
        assertEquals("PNG", String(png, 1, 3))
    }

    @Test
    fun buyingAsksForThePassportsCountriesThenShowsTheRegionsInfo() {
        val user = travellerNamed("ines")
        // The passport has no issuing authority or nationality, so the form cannot continue until
        // both are picked.
        user.passport = Models.Passport().apply {
            number = "P7734120"; givenNames = "Pia"; surname = "Lind"
            dateOfBirth = "1990-03-05T00:00:00.000Z"; dateOfExpiration = "2031-03-05T00:00:00.000Z"
        }
        deviceSupportsESim()
        // Camera permission lets the passport photo be taken.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val home = startHome().get()
        home.openESims()

        // The click is repeated until the passport screen opens, since buying waits on the
        // passport proof loading.
        waitUntil { clickText(home.getString(R.string.esim_buy_new_card)); home.shown().any { it is ESimPassportFragment } }
        val form = home.shown().first { it is ESimPassportFragment }.requireView()
        val next = form.view<View>(R.id.continue_button)
        // Waits for the form to be filled from the stored passport before checking the button.
        waitUntil { "Pia" in textsIn(form) }
        assertFalse(next.isEnabled)
        // The issuing authority and the nationality come from the country sheet.
        for (selector in listOf(R.id.authority_selector, R.id.nationality_selector)) {
            pickCountry(form.view(selector), "United States")
        }
        waitUntil { next.isEnabled }
        savePassportWithPhoto(form)

        waitUntil { home.shown().any { it is ESimStartDateFragment } }
        assertEquals("USA", user.passport.authority)
        assertEquals("USA", user.passport.nationality)
        // Saving the passport also completes the passport proof and attaches its photo.
        assertEquals("complete", backend.state().userProof(user, "passport").status)
        assertTrue(backend.state().userProof(user, "passport").data.images.isNotEmpty())

        // Regions: a region's info button opens its info sheet.
        clickText(home.getString(R.string.continue_action))
        // Climbs from the "Europe" text to its clickable region row; the row's single clickable
        // child is its info button.
        val europe = generateSequence(nodeWithText("Europe")) { it.parent }.first { SemanticsActions.OnClick in it.config }
        europe.children.single { SemanticsActions.OnClick in it.config }.click()
        nodeWithText("One plan for 30 European countries, roaming included.")
    }

    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the help link is tapped where its text lies: real text layout
    @Test
    fun theFaqOpensItsArticleAndTheHelpLinkTheHelpCentre() {
        travellerNamed("faye") // no eSIMs yet (the seed user has one): the home shows the FAQ
        deviceSupportsESim()
        val home = startHome().get()
        // Set after launch but before the eSIM home opens, so that screen sees the article.
        helpArticles("what_is_esim" to "11")
        home.openESims()

        clickText(home.getString(R.string.esim_what_is_esim))
        assertEquals(IntercomContent.Article("11"), Intercom.client().presented)
        // Tapped through a real touch event, since a link inside text has no click action of its
        // own.
        home.tapLink("Questions? Tell us", "Tell us")
        assertEquals(IntercomSpace.HelpCenter, Intercom.client().presented)
    }

    @Test
    fun aDeviceWithoutESimCannotBuyOne() {
        deviceSupportsESim(false)
        val home = startHome().get()
        home.openESims()

        // Waits until any text node contains the unsupported-device message.
        waitUntil { composeNodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "does not support eSIM" in it.text } } }
        val buy = nodeWithText(home.getString(R.string.esim_buy_new_card))
        // The buy button counts as disabled if it or any ancestor carries the Disabled property.
        assertTrue(generateSequence(buy) { it.parent }.any { SemanticsProperties.Disabled in it.config })
    }

    @androidx.compose.material3.ExperimentalMaterial3Api
    @Test
    fun theStartDateIsTodayUpToThreeMonthsAhead() {
        // The picker's dates are compared as epoch millis at UTC midnight.
        fun millis(date: LocalDate) = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val today = LocalDate.now(ZoneOffset.UTC)
        // Today and two months ahead are selectable; yesterday and three months plus one day are
        // not.
        assertTrue(startDateSelectableDates.isSelectableDate(millis(today)))
        assertTrue(startDateSelectableDates.isSelectableDate(millis(today.plusMonths(2))))
        assertFalse(startDateSelectableDates.isSelectableDate(millis(today.minusDays(1))))
        assertFalse(startDateSelectableDates.isSelectableDate(millis(today.plusMonths(3).plusDays(1))))
    }
}
