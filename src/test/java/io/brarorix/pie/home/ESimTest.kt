@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package io.brarorix.pie.home

import android.content.ClipboardManager
import android.content.Context
import android.telephony.euicc.EuiccManager
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.core.view.children
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.dialog.GenericAnimatedDialog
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
import io.brarorix.pie.esim.ui.start_date.startDateSelectableDates
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.ZoneOffset

/** eSIM (the account tab's eSIM item): the user's eSIMs, buying a data plan, install, details and top-up. */
@RunWith(RobolectricTestRunner::class)
class ESimTest : HomeScreenTest() {

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    /** The device's eSIM (Robolectric's EuiccManager reports none unless the device is given one). */
    private fun deviceWithESim() = shadowOf(context.getSystemService(EuiccManager::class.java)!!).setIsEnabled(true)

    /** A user of the test's own, with a verified passport unless [passportVerified] is false. */
    private fun traveller(name: String, passportVerified: Boolean = true): backend.State.User {
        email = "$name@example.com"
        val user = backend.state().addUser(email, "Password1!", "USA")
        user.confirmed = true
        if (passportVerified) user.userProofs.first { it.name == "passport" }.status = "complete"
        return user
    }

    private fun openESim(): HomeActivity {
        val home = startHome().get()
        home.view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account_destination
        waitUntil { home.currentTab() is AccountFragment }
        home.clickAccountItem("eSIM")
        waitUntil { home.shown().any { it is ESimHomeFragment } }
        return home
    }

    /** Clicks an item of the account tab's list, scrolling the list down to it. */
    private fun HomeActivity.clickAccountItem(text: String) {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        fun nodes() = (currentTab()!!.requireView() as ViewGroup).children.filterIsInstance<ViewRootForTest>()
            .flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }.toList()
        fun item() = nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == text } }
        waitUntil { item() != null || false.also { nodes().first { SemanticsActions.ScrollBy in it.config }.config[SemanticsActions.ScrollBy].action!!(0f, 300f) } }
        generateSequence(item()) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }

    private fun texts() = composeNodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty().map { t -> t.text } }

    /** From the eSIM home to the data plans of Japan (start date today). */
    private fun buyUpToPlans() {
        clickText("Buy eSIM")
        nodeWithText("When does your trip start?")
        clickText("Continue")
        clickText("Japan")
        nodeWithText("3 GB")
    }

    /** Types a card into the purchase screen's card form. */
    private fun enterCard(home: HomeActivity) {
        waitUntil { home.allFragments().any { it is ESimPurchaseStripeFormFragment && it.view != null } }
        val card = home.allFragments().first { it is ESimPurchaseStripeFormFragment }.requireView()
            .view<CardMultilineWidget>(R.id.creditCardWidget)
        card.setCardNumber("4242424242424242")
        card.setExpiryDate(12, LocalDate.now().year + 2)
        card.setCvcCode("123")
    }

    /** The test's own call makes the card payment go through, then the purchase is confirmed. */
    private fun payWithCard(home: HomeActivity) {
        if (home.allFragments().none { it is ESimPurchaseStripeFormFragment }) enterCard(home)
        PaymentLauncher.approveNextPayment()
        clickText("Buy now")
    }

    @Test
    fun theESimHomeListsTheUsersESims() {
        deviceWithESim()
        openESim()
        try { nodeWithText("Japan") } catch (e: Exception) { println("TEXTS " + texts()); throw e }
        nodeWithText("3.75 GB left")
    }

    @Test
    fun onADeviceWithoutESimTheHomeSaysSoInsteadOfListing() {
        openESim()
        waitUntil { texts().any { "does not support eSIM" in it } }
        assertFalse(texts().contains("Japan"))
    }

    @Test
    fun buyingAsksForThePassportFirstWhenItIsNotVerified() {
        deviceWithESim()
        traveller("pia", passportVerified = false)
        val home = openESim()
        clickText("Buy eSIM")
        waitUntil { home.shown().any { it is ESimPassportFragment } }
    }

    @Test
    fun buyingGoesFromTheStartDateToTheRegionsAndTheirPlans() {
        deviceWithESim()
        traveller("bea")
        openESim()
        buyUpToPlans()
        nodeWithText("10 GB")
        nodeWithText("\$19.00")
    }

    @Test
    fun anUnpaidPurchaseShowsTheDeclineAndAPaidOneInstallsTheNewESim() {
        deviceWithESim()
        val user = traveller("cal")
        val home = openESim()
        buyUpToPlans()
        clickText("3 GB")
        enterCard(home)
        clickText("Buy now")
        waitUntil { home.allFragments().any { it is GenericAnimatedDialog } }
        assertTrue(user.esims.isEmpty())

        home.allFragments().filterIsInstance<GenericAnimatedDialog>().forEach { it.dismiss() }
        payWithCard(home)
        waitUntil { home.shown().any { it is ESimInstallFragment } }
        assertEquals(1, user.esims.size)
        assertEquals("JPN", user.esims[0].regionCode)
    }

    @Test
    fun installCopiesTheActivationCodeAndShowsTheQrCode() {
        deviceWithESim()
        val home = openESim()
        clickText("Japan")
        waitUntil { home.shown().any { it is ESimDetailsFragment } }
        clickText("Install instructions")
        waitUntil { home.shown().any { it is ESimInstallFragment } }
        val code = "LPA:1\$smdp.pie.example\$K2QF7MZ9TX4BW8PLHC3D"
        val copy = nodeWithText(code).parent!!.children.first {
            SemanticsActions.OnClick in it.config && SemanticsProperties.Text !in it.config
        }
        copy.config[SemanticsActions.OnClick].action!!()
        val clipboard = context.getSystemService(ClipboardManager::class.java)!!
        waitUntil { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == code }
        clickText("QR code")
        nodeWithText("Scan this QR code in your device settings")
    }

    @Test
    fun detailsShowTheDataUsageAndATopUpAddsData() {
        deviceWithESim()
        val user = traveller("dee")
        user.esims.add(Models.ESim().apply {
            id = "e51a0000-0000-4000-8000-0000000000dd"; iccid = "8988247000100000099"
            manualActivationCode = "LPA:1\$smdp.pie.example\$DEEDEEDEEDEEDEEDEE22"; regionName = "Japan"; regionCode = "JPN"
            startDate = LocalDate.now().toString(); endDate = LocalDate.now().plusDays(14).toString()
            dataLimitGb = 3.0; usedDataGb = 1.5; status = "active"
        })
        val home = openESim()
        clickText("Japan")
        waitUntil { home.shown().any { it is ESimDetailsFragment } }
        nodeWithText("1.5")
        nodeWithText("of 3 GB used")

        clickText("Add data")
        clickText("3 GB")
        payWithCard(home)
        waitUntil { home.shown().any { it is ESimDetailsFragment } && texts().contains("of 6 GB used") }
        assertEquals(6.0, user.esims[0].dataLimitGb, 0.0)
    }

    @Test
    fun theStartDateIsTodayUpToThreeMonthsAhead() {
        fun millis(date: LocalDate) = date.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()
        val today = LocalDate.now(ZoneOffset.UTC)
        assertTrue(startDateSelectableDates.isSelectableDate(millis(today)))
        assertTrue(startDateSelectableDates.isSelectableDate(millis(today.plusMonths(2))))
        assertFalse(startDateSelectableDates.isSelectableDate(millis(today.minusDays(1))))
        assertFalse(startDateSelectableDates.isSelectableDate(millis(today.plusMonths(3).plusDays(1))))
    }
}
