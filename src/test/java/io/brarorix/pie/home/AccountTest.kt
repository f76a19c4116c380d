/*
 * Exercises the account tab of the home screen: logging out, editing the home address, resending
 * the confirmation email, showing the passport and its photo, and opening the help and
 * delete-account pages. Tests that change data first make a user of their own through
 * travellerNamed, which sets the email that openAccountTab then waits to see. Each test switches
 * the bottom navigation to the account tab, then acts through view ids and visible texts. Results
 * are read back from the fake backend's state, the started activities, the encrypted preferences
 * or the window list.
 */
package io.brarorix.pie.home

import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.photopreview.PhotoPreviewDialogFragment
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.util.ReflectionHelpers
import androidx.fragment.app.Fragment
import androidx.test.core.app.ApplicationProvider
import app.dialog.GenericAnimatedDialog
import backend.Models
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.brarorix.pie.R
import io.brarorix.pie.account.ui.account.AccountFragment
import io.brarorix.pie.account.ui.address.AddressFragment
import io.brarorix.pie.account.ui.passport.PassportFragment
import io.brarorix.pie.onboarding.ui.OnboardingActivity
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import preferences.EncryptedUserPreferences

/** The account tab: logout, the home address, the email confirmation, the passport. */
@RunWith(RobolectricTestRunner::class)
class AccountTest : HomeScreenTest() {

    /** A user of the test's own (logging out or editing here must not touch the seed user). */
    private fun travellerNamed(name: String): backend.State.User {
        email = "$name@example.com"
        // Reuses the backend user when one with this email exists, so calling twice with the same
        // name does not add a duplicate.
        return backend.state().userByEmail(email)
            ?: backend.state().addUser(email, "Password1!", "USA")
    }

    private fun HomeActivity.openAccountTab(): AccountFragment {
        view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account_destination
        // Also waits for the user's email to show, so the tab's data has loaded before the test
        // acts on it.
        waitUntil { currentTab() is AccountFragment && textsIn(window.decorView).contains(email) }
        return currentTab() as AccountFragment
    }

    /**
     * Finds the EditText inside a wrapper view depth first. A leaf that is neither an EditText nor
     * a ViewGroup throws on the cast, and runCatching turns that into null so the search moves on.
     * first() throws if no EditText is found.
     */
    private fun View.editText(): EditText =
        if (this is EditText) this else (0 until (this as ViewGroup).childCount)
            .asSequence().mapNotNull { runCatching { getChildAt(it).editText() }.getOrNull() }.first()

    @Test
    fun logoutClearsTheSessionAndReturnsToOnboarding() {
        travellerNamed("lou").confirmed = true
        val home = startHome().get()
        val account = home.openAccountTab()

        clickText("Log out")
        // The log-out confirmation is a GenericAnimatedDialog child of the account fragment; its
        // main button is clicked only once the dialog window is showing.
        waitUntil { account.childFragmentManager.fragments.any { it is GenericAnimatedDialog } }
        val dialog = account.childFragmentManager.fragments.first { it is GenericAnimatedDialog } as GenericAnimatedDialog
        waitUntil { dialog.dialog?.isShowing == true }
        dialog.dialog!!.window!!.decorView.findViewById<View>(R.id.main_button)!!.performClick()

        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val onboarding = OnboardingActivity::class.java.name
        // Drains the started-activity queue until an OnboardingActivity intent turns up.
        // generateSequence stops at the first null, so the outer wait retries until one has been
        // started.
        waitUntil { generateSequence { shadowOf(app).nextStartedActivity }.any { it.component?.className == onboarding } }
        // A new preferences instance reads the stored tokens afresh; both must be gone after
        // logout.
        val preferences = EncryptedUserPreferences(app)
        assertNull(preferences.accessToken)
        assertNull(preferences.refreshToken)
    }

    @Test
    fun theAddressItemEditsTheHomeAddressAndSavesIt() {
        val user = travellerNamed("ada")
        user.confirmed = true
        val usa = backend.state().countryByCode("USA")
        // A full address with the seed country lets the test check that the fields it does not
        // edit are kept.
        user.address = Models.UserAddress().apply {
            address1 = "350 Fifth Avenue"
            city = "New York"
            countryId = usa.id
            postalCode = "10118"
        }
        val home = startHome().get()
        home.openAccountTab()

        clickText("Address")
        waitUntil { home.shown().any { it is AddressFragment } }
        val screen = home.shown().first { it is AddressFragment }.requireView()
        val street = screen.view<View>(R.id.address1).editText()
        // Waits for both the loaded street and the country name, so the form is filled before it
        // is edited.
        waitUntil { street.text.toString() == "350 Fifth Avenue" && textsIn(screen).contains(usa.name) }
        street.setText("20 West 34th Street")
        val save = screen.view<View>(R.id.saveButton)
        // The click waits until the save button is enabled after the edit.
        waitUntil { save.isEnabled }
        save.performClick()

        waitUntil { user.address.address1 == "20 West 34th Street" }
        // City and country keep their values, and the address screen must close after saving.
        assertEquals("New York", user.address.city)
        assertEquals(usa.id, user.address.countryId)
        waitUntil { home.shown().none { it is AddressFragment } }
    }

    @Test
    fun resendingTheConfirmationEmailSendsANewLink() {
        // Unlike the other tests that make a user, this one leaves the user's confirmed flag
        // untouched.
        travellerNamed("rae")
        val home = startHome().get()
        val account = home.openAccountTab()

        clickText("Resend confirmation email")

        // The backend must hold a confirmation token for the email, and the account fragment must
        // show a dialog reading Check your email.
        waitUntil { backend.state().confirmationTokenFor(email) != null }
        waitUntil { account.childFragmentManager.fragments.any { it is GenericAnimatedDialog && it.dialog?.window?.decorView?.let(::textsIn)?.contains("Check your email") == true } }
    }

    @Test
    fun thePassportItemShowsTheUsersPassport() {
        // Uses the default user, whose passport screen is expected to show the number 123456789.
        val home = startHome().get()
        home.openAccountTab()

        clickText(home.getString(R.string.passport_title))
        waitUntil { home.shown().any { it is PassportFragment } }
        waitUntil { "123456789" in textsIn(home.shown().first { it is PassportFragment }.requireView()) }
    }

    @Test
    fun aPassportPhotoOpensInAPreviewDialog() {
        val user = travellerNamed("pia")
        // Gives the user's passport proof one image, so the photos list holds exactly one item to
        // click.
        backend.state().userProof(user, "passport").data().images = listOf(Models.ProofImage("{backend}/images/passports/pia.jpg"))
        val home = startHome().get()
        home.openAccountTab()
        clickText(home.getString(R.string.passport_title))
        waitUntil { home.shown().any { it is PassportFragment } }
        val passport = home.shown().first { it is PassportFragment }
        val photos = passport.requireView().view<View>(R.id.passport_form_view).view<RecyclerView>(R.id.photos_recycler)
        waitUntil { photos.childCount == 1 }
        photos.getChildAt(0).performClick()

        waitUntil { passport.childFragmentManager.fragments.any { it is PhotoPreviewDialogFragment && it.isResumed } }
        val preview = passport.childFragmentManager.fragments.first { it is PhotoPreviewDialogFragment } as PhotoPreviewDialogFragment
        // Clicking the top margin view must close the preview, which leaves it with no dialog.
        preview.requireView().view<View>(R.id.top_margin_view).performClick()
        waitUntil { preview.dialog == null }
    }

    @Test
    fun helpAndDeleteAccountOpenTheirPagesOverTheTab() {
        val home = startHome().get()
        home.openAccountTab()
        // Collects every WebView in a view tree.
        fun webViews(view: View): List<WebView> = when (view) {
            is WebView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
            else -> emptyList()
        }
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        // Reads WindowManagerGlobal's private mViews by reflection to search every attached
        // window, dialogs included, for a WebView whose last loaded URL is the page.
        fun shows(page: String) = ReflectionHelpers.getField<List<View>>(WindowManagerGlobal.getInstance(), "mViews")
            .flatMap(::webViews).any { shadowOf(it).lastLoadedUrl == page }
        // Each item must open its page in a window over the tab, and the page must close again
        // before the next item.
        for ((item, page) in listOf("Help" to "https://example.com/help", "Delete account" to "https://example.com/delete-account")) {
            clickText(item)
            waitUntil { shows(page) }
            // The page's dialog, the newest window, closes with its only button.
            composeNodes().last { it.parent == null }.all().single { it.config.getOrNull(SemanticsProperties.Role) == Role.Button }
                .config[SemanticsActions.OnClick].action!!()
            // After the button is clicked, the page must be gone from every window.
            waitUntil { !shows(page) }
        }
    }
}
