/*
 * Walks a fresh traveller from the refund tab into the payout method screens and checks what each
 * method saves on the backend user's payableAccount. Tests pick a currency to change which methods
 * are offered. They then fill a WeChat ID, a bank account form, a UnionPay card or a card through
 * Stripe, or connect PayPal by leaving for its page and coming back through a redirect link. The
 * helpers share the inherited email field, so traveller must run before startHome signs that email
 * in. Checks wait on Compose semantics text or on backend state.
 */
package io.brarorix.pie.home

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.allViews
import app.dialog.GenericAnimatedDialog
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.Models
import com.stripe.android.payments.paymentlauncher.PaymentLauncher
import com.stripe.android.view.CardMultilineWidget
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.brarorix.pie.R
import io.brarorix.pie.account.ui.account.AccountFragment
import io.brarorix.pie.account.ui.payoutmethod.bankaccount.BankAccountFragment
import io.brarorix.pie.core.ui.form.FormInput
import io.brarorix.pie.account.ui.payoutmethod.sytefen.PayoutMethodSelectionFragment
import io.brarorix.pie.refund.ui.refund.RefundFragment
import io.brarorix.pie.splash.ui.splashscreen.SplashScreenActivity
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Payout methods: a currency and its methods, the saved method, bank account, WeChat, PayPal and a card. */
@RunWith(RobolectricTestRunner::class)
class PayoutMethodTest : HomeScreenTest() {

    /** A traveller of their own (their payout account changes here), with no payout method yet. */
    private fun traveller(name: String): backend.State.User {
        // Overwriting the inherited email is what makes startHome, which stores the session of
        // email, sign in this new user instead of the shared one.
        email = "$name@example.com"
        // The returned user is the backend's own object, so tests read payableAccount from it
        // later to see what the app saved.
        return backend.state().addUser(email, "Password1!", "USA").apply { confirmed = true }
    }

    /** Waits until [text] shows (no list is scrolled meanwhile, so a list keeps its first items in view). */
    private fun shows(text: String) =
        waitUntil { composeNodes().any { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } } }

    /** Home, then the refund tab's add-method button, up to the methods of the user's currency ([code]). */
    private fun payoutMethods(code: String): ActivityController<HomeActivity> {
        val controller = startHome()
        val home = controller.get()
        // The button may not exist yet while the tab loads, hence findViewById with a null-safe
        // check; view would throw on null.
        waitUntil { home.findViewById<View>(R.id.add_refund_method_button)?.isShown == true }
        // The lambda clicks the button and returns false until the selection fragment is resumed,
        // so a tap lost while home settles is repeated on the next check instead of failing the
        // test.
        waitUntil {
            home.shown().any { it is PayoutMethodSelectionFragment } || false.also { home.view<View>(R.id.add_refund_method_button).performClick() }
        }
        // Waiting for the code means the currency button is ready for chooseCurrency, which clicks
        // that same text.
        shows(code)
        return controller
    }

    /** Picks the currency [name] in the picker that the currency button ([code] now) opens. */
    private fun chooseCurrency(code: String, name: String) {
        // The currency button is labelled with the current code, so clicking that text opens the
        // picker. The name is waited on before it is clicked because the picker's list appears
        // only after the tap.
        clickText(code)
        shows(name)
        clickText(name)
    }

    @Test
    fun aCurrencyShowsItsPayoutMethods() {
        traveller("cora")
        payoutMethods("EUR")
        shows("PayPal")
        // Switching to Chinese Yuan changes the method list: WeChat and bank account show, and
        // PayPal disappears, which the assertion checks over every Compose node.
        chooseCurrency("EUR", "Chinese Yuan")
        shows("WeChat")
        shows("Bank account")
        assertTrue(composeNodes().none { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "PayPal" } })
    }

    @Test
    fun backFromThePayoutMethodsReturnsToTheRefundTab() {
        traveller("bex")
        val home = payoutMethods("EUR").get()
        // Back goes through the dispatcher, as a system back press would, and must close the
        // selection screen without leaving home.
        home.onBackPressedDispatcher.onBackPressed()
        waitUntil { home.currentTab() is RefundFragment && home.shown().none { it is PayoutMethodSelectionFragment } }
    }

    @Test
    fun theSavedMethodShowsWithItsChangeButton() {
        // The account is set on the backend before home starts, so the account tab finds it as the
        // saved method on its first load.
        traveller("sam").payableAccount = Models.PayableAccount().apply {
            id = "fa-sam"; type = "FinancialAccounts::Garrinia"; fullName = "Sam Saver"; nickname = "IBAN ending 4321"; usable = true
        }
        val home = startHome().get()
        home.view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account_destination
        waitUntil { home.currentTab() is AccountFragment && textsIn(home.window.decorView).contains(email) }
        clickText("Payout method")
        shows("IBAN ending 4321")
        clickText("Change")
        shows("Bank account")
    }

    @Test
    fun aWeChatIdOffThePatternIsRefusedAndAValidOneSaved() {
        val user = traveller("wen")
        val home = payoutMethods("EUR").get()
        chooseCurrency("EUR", "Chinese Yuan")
        shows("WeChat")
        clickText("WeChat")
        // The WeChat screen is found by its class's simple name among the resumed fragments; the
        // card screen below is found the same way.
        waitUntil { home.shown().any { it.javaClass.simpleName == "WeChatFragment" } }
        val screen = home.shown().first { it.javaClass.simpleName == "WeChatFragment" }.requireView()
        val input = screen.view<View>(R.id.we_chat_id_input).findEditText()
        val add = screen.view<View>(R.id.add_payout_method)

        // An ID starting with a digit is the refused case: the add button stays disabled and the
        // field shows the error. The wait first proves the input actually holds the text.
        input.setText("1wechat")
        waitUntil { "1wechat" in input.text.toString() }
        assertFalse(add.isEnabled)
        assertTrue(textsIn(screen).any { it.startsWith("Enter a valid WeChat ID") })

        // A valid ID enables the button, and the saved account keeps the WeChat type and the exact
        // ID typed.
        input.setText("wen_traveller")
        waitUntil { add.isEnabled }
        add.performClick()
        waitUntil { user.payableAccount != null }
        assertEquals("Payments::WeChatAccount", user.payableAccount.type)
        assertEquals("wen_traveller", user.payableAccount.accountId)
    }

    /** The bank account form's field labelled [label] (a list or a text field), once it shows. */
    private fun HomeActivity.bankAccountField(label: String): FormInput {
        // Searches every view of the resumed bank account screen for a shown FormInput whose top
        // label matches. isShown skips fields the form currently hides, and the result is null
        // until the form has built its fields.
        fun find() = shown().firstOrNull { it is BankAccountFragment }?.view?.allViews?.filterIsInstance<FormInput>()
            ?.firstOrNull { it.isShown && it.view<TextView>(R.id.label_top).text.toString() == label }
        waitUntil { find() != null }
        // find runs again instead of reusing a value, since the wait only proves it became
        // non-null.
        return find()!!
    }

    /** Taps the bank account form's field [label] and types [value] into it, or picks [value] from its list. */
    private fun HomeActivity.fill(label: String, value: String) {
        // Focus first, then text, as a tap and typing would. The 100 ms idle runs the main looper
        // so the form's reaction, such as the reload after Country, lands before the next field is
        // looked up.
        bankAccountField(label).findEditText().apply { requestFocus(); setText(value) }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Opens the bank account form of the currency shown ([code]), or of [currency] chosen first. */
    private fun openBankAccount(code: String, currency: String? = null): HomeActivity {
        val home = payoutMethods(code).get()
        // When a currency is given, the picker is used before the method is tapped, so the form
        // that opens is that currency's.
        if (currency != null) chooseCurrency(code, currency)
        shows("Bank account")
        clickText("Bank account")
        return home
    }

    private fun HomeActivity.save() {
        // The button is waited on until enabled, since a click on a disabled button does nothing.
        val save = shown().first { it is BankAccountFragment }.requireView().view<View>(R.id.saveButton)
        waitUntil { save.isEnabled }
        save.performClick()
    }

    @Test
    fun aBankAccountIsSavedFromTheFormTheBackendDescribes() {
        val user = traveller("bea")
        val home = openBankAccount("EUR")
        home.fill("Full name of the account holder", "Bea Banker")
        // This IBAN ends in 3000, the digits the saved method's label shows at the end as IBAN
        // ending 3000.
        home.fill("IBAN", "DE89370400440532013000")
        // The country reloads the form: a US address adds its state.
        home.fill("Country", "United States")
        // State is looked up only after Country, because bankAccountField waits for a shown field
        // and State comes with the reloaded form.
        home.fill("State", "New York")
        home.fill("City", "New York")
        home.fill("Address", "1 Main Street")
        home.fill("Postal code", "10001")
        home.save()
        waitUntil { user.payableAccount != null }
        assertEquals("FinancialAccounts::Garrinia", user.payableAccount.type)
        assertEquals("Bea Banker", user.payableAccount.fullName)
        shows("IBAN ending 3000")
    }

    @Test
    fun aUnionPayCardNumberIsTokenisedFirstAndOneTheCardServiceRefusesShowsItsError() {
        val user = traveller("yun")
        val home = openBankAccount("EUR", "Chinese Yuan")
        home.fill("Full name of the account holder", "Yun Li")
        // The first number is refused: the error shows under the UnionPay field and nothing is
        // saved. The second number differs only in its last digit and is saved, and its nickname
        // ends in 0005, its last four digits.
        home.fill("UnionPay card number", "6200000000000006")
        home.save()
        waitUntil { "The card number is not valid." in textsIn(home.bankAccountField("UnionPay card number")) }
        assertNull(user.payableAccount)

        home.fill("UnionPay card number", "6200000000000005")
        home.save()
        waitUntil { user.payableAccount != null }
        assertEquals("UnionPay card ending 0005", user.payableAccount.nickname)
    }

    /** Connects PayPal in US dollars: the custom tab opens, then PayPal's redirect brings [payPalEmail]'s code back. */
    private fun connectPayPal(payPalEmail: String): Pair<HomeActivity, Intent> {
        // The backend user's currency becomes USD before home starts, so the selection screen
        // opens on USD, whose methods include PayPal.
        backend.state().userByEmail(email).currencyCode = "USD"
        val controller = payoutMethods("USD")
        shows("PayPal")
        clickText("PayPal")
        // PayPal's page starts as a new activity from home. Its intent is returned so tests can
        // check the URL.
        val page = controller.waitForNextStarted()
        // The custom tab covers home; PayPal's redirect opens the app through its link, and home comes back.
        controller.pause().stop()
        val redirect = Uri.parse("https://pie.example/paypal-redirect?code=paypal:$payPalEmail&state=paypal_auth_account")
        // The redirect carries a code built from payPalEmail and the state the page's URL is
        // checked to carry. The splash handles it and starts the next activity with the intent
        // handed to home.
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, Intent(Intent.ACTION_VIEW, redirect)).setup()
        // Home is restarted and given the splash's started intent through newIntent before resume,
        // so it receives the code as an intent arriving while it already exists.
        controller.restart().newIntent(splash.waitForNextStarted()).resume()
        return controller.get() to page
    }

    @Test
    fun payPalConnectsThroughItsPageAndTheCodeComingBack() {
        val user = traveller("pat")
        val (_, page) = connectPayPal("traveller@paypal.example")
        assertEquals(Intent.ACTION_VIEW, page.action)
        // The page points at PayPal's sandbox host, and its state value is the one the redirect
        // sends back.
        assertEquals("www.sandbox.paypal.com", page.data!!.host)
        assertEquals("paypal_auth_account", page.data!!.getQueryParameter("state"))

        waitUntil { user.payableAccount != null }
        assertEquals("Payments::PaypalAccount", user.payableAccount.type)
        shows("Change")
    }

    @Test
    fun aPayPalAccountWithAnUnverifiedEmailIsRefused() {
        val user = traveller("una")
        val (home, _) = connectPayPal("unverified@paypal.example")
        val message = "Your PayPal account could not be added. Its email must be verified."
        waitUntil { home.allFragments().any { it is GenericAnimatedDialog && it.dialog?.window?.decorView?.let { view -> message in textsIn(view) } == true } }
        assertNull(user.payableAccount)
    }

    /** Picks the card among the euro methods, types a card into its screen and adds it. */
    private fun addCard(): HomeActivity {
        val home = payoutMethods("EUR").get()
        clickText("Credit card")
        waitUntil { home.shown().any { it.javaClass.simpleName == "CreditCardStripeFragment" } }
        val screen = home.shown().first { it.javaClass.simpleName == "CreditCardStripeFragment" }.requireView()
        // Card number, expiry and CVC are set on the Stripe widget directly, then the add button
        // is waited on until it enables.
        screen.view<CardMultilineWidget>(R.id.credit_card_widget).apply {
            setCardNumber("4242424242424242")
            setExpiryDate(12, 2030)
            setCvcCode("123")
        }
        val add = screen.view<View>(R.id.add_card_button)
        waitUntil { add.isEnabled }
        add.performClick()
        return home
    }

    @Test
    fun aConfirmedCardIsSavedAsThePayoutMethod() {
        val user = traveller("carla")
        // approveNextPayment runs before addCard so the confirmation after adding succeeds. The
        // declined test below skips it and gets Stripe's decline message instead.
        PaymentLauncher.approveNextPayment()
        addCard()
        waitUntil { user.payableAccount != null }
        assertEquals("FinancialAccounts::Stripe", user.payableAccount.type)
        assertTrue(user.setupIntent.confirmed)
        shows("Visa •••• 4242")
        shows("Change")
        // The saved card has replaced the methods (the screen's transition is over, nothing left to draw).
        waitUntil { composeNodes().none { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "PayPal" } } }
    }

    @Test
    fun aDeclinedCardShowsStripesMessageAndSavesNothing() {
        val user = traveller("dec")
        val home = addCard()
        val message = "Your card was declined."
        waitUntil { home.allFragments().any { it is GenericAnimatedDialog && it.dialog?.window?.decorView?.let { view -> message in textsIn(view) } == true } }
        assertNull(user.payableAccount)
    }

    /**
     * Returns the view itself if it is an EditText; otherwise it searches the children depth-first
     * and returns the first EditText found. A child that is neither fails the ViewGroup cast,
     * which runCatching turns into null so the search goes on. first() throws when no EditText
     * lies below.
     */
    private fun View.findEditText(): EditText =
        if (this is EditText) this else (0 until (this as android.view.ViewGroup).childCount)
            .asSequence().mapNotNull { runCatching { getChildAt(it).findEditText() }.getOrNull() }.first()
}
