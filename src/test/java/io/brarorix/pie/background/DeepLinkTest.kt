/*
 * Starts the home screen with view links built on one test host and checks what the home screen
 * leaves in the DeepLinkStore from Koin. For the eSIM marketing link it also checks the recorded
 * analytics events and the selected tab.
 */
package io.brarorix.pie.background

import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.deeplink.DeepLink
import app.deeplink.DeepLinkStore
import app.deeplink.DeepLinkType
import com.google.firebase.analytics.FirebaseAnalytics
import io.brarorix.pie.home.HomeScreenTest
import io.brarorix.pie.refund.ui.refund.RefundFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Links that open the app (through Branch) and the screens they are handed to. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest : HomeScreenTest() {

    /**
     * Only the query varies between tests; it is appended unescaped to a fixed URL.
     */
    private fun link(query: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://pie.test/link?$query"))

    /**
     * A getter, so each read asks Koin for the store of the context running at that moment.
     */
    private val store get() = GlobalContext.get().get<DeepLinkStore>()

    @Test
    fun thePayPalCodeIsKeptForThePayoutScreen() {
        startHome(link("state=paypal_auth_account&code=PP-CODE-1"))
        // consume returns null when no code is stored, which fails the equality check.
        assertEquals("PP-CODE-1", store.consume<DeepLink.PaypalAuthAccountCode>(DeepLinkType.PAYPAL_AUTH_ACCOUNT_CODE)?.authCode)
    }

    @Test
    fun aCodeOfAnotherFlowIsIgnored() {
        startHome(link("state=other&code=PP-CODE-2"))
        // With a state other than paypal_auth_account the code must not be stored at all.
        assertFalse(store.has(DeepLinkType.PAYPAL_AUTH_ACCOUNT_CODE))
    }

    @Test
    fun theESimMarketingLinkOpensHomeWhichTakesItForTheESimFeature() {
        val events = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()).events
        // Cleared first so events from earlier tests cannot satisfy the wait below.
        events.clear()
        val home = startHome(link("source=esim_marketing_link")).get()
        // Waits because the link is handled after startHome returns; the event must carry DeepLink
        // as its source.
        waitUntil { events.any { it.first == "ESimFeatureOpened" && it.second?.getString("ESimFeatureOpenedFrom") == "DeepLink" } }
        // Home has taken the link, so the store no longer holds it.
        assertFalse(store.has(DeepLinkType.ESIM_MARKETING))
        assertTrue(home.currentTab() is RefundFragment)
    }
}
