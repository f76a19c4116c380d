/*
 * Covers the support chat button, help-article lookup from remote config, the in-app update check,
 * and the analytics and crash records the app leaves. Assertions read the fakes behind the SDK
 * singletons: the analytics events list, the Crashlytics recorded list and the Intercom client's
 * presented space. The RemoteConfig in Koin is cast to LocalRemoteConfig so a test can set its
 * strings directly before acting.
 */
package io.brarorix.pie.background

import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.config.LocalRemoteConfig
import app.config.RemoteConfig
import app.help.HelpArticle
import app.help.HelpArticleFinder
import app.help.HelpTag
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.model.InstallErrorCode
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.brarorix.pie.R
import io.brarorix.pie.home.HomeScreenTest
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomSpace
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** Support chat and help articles, the in-app update check, and the analytics and errors the app records. */
@RunWith(RobolectricTestRunner::class)
class SupportTest : HomeScreenTest() {

    /**
     * Each event pairs a name with a Bundle of parameters; hasEvent matches one parameter key and
     * value within it.
     */
    private val events = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext()).events
    private val remoteConfig get() = GlobalContext.get().get<RemoteConfig>() as LocalRemoteConfig

    /**
     * A minimal HelpTag carrying only the key the finder matches on.
     */
    private fun tag(key: String) = object : HelpTag { override val key = key }

    private fun hasEvent(name: String, key: String, value: String) = events.any { it.first == name && it.second?.getString(key) == value }

    @Test
    fun theRefundTabsChatButtonOpensTheChat() {
        val home = startHome().get()
        home.view<View>(R.id.intercom_chat_button).performClick()
        assertEquals(IntercomSpace.Home, Intercom.client().presented)
        assertTrue(hasEvent("IntercomChatOpen", "IntercomChatOpenOnScreen", "RefundFragment"))
    }

    @Test
    fun helpArticlesAreFoundInTheRemoteConfigByTheirTag() {
        startHome()
        // Articles sit under a prod key. The finder is expected to match an entry by its key and
        // return its id and friendly name, and to return null for a key that has no entry.
        remoteConfig.helpArticles = """{"prod": [{"id": "42", "key": "customs_stamp_car", "friendly_name": "Customs stamp by car"}]}"""
        val finder = GlobalContext.get().get<HelpArticleFinder>()
        assertEquals(HelpArticle("42", "Customs stamp by car"), finder.findByTag(tag("customs_stamp_car")))
        assertNull(finder.findByTag(tag("customs_stamp_train")))
    }

    @Test
    fun withTheConfigsDefaultsThereIsNoArticleAndTheErrorIsReported() {
        startHome()
        val recorded = FirebaseCrashlytics.getInstance().recorded
        // Cleared so that only what this lookup records counts.
        recorded.clear()
        assertNull(GlobalContext.get().get<HelpArticleFinder>().findByTag(tag("customs_stamp_car")))
        // With the defaults the lookup gives null and records an error instead of throwing.
        assertTrue(recorded.isNotEmpty())
    }

    @Test
    fun homeAsksPlayForAnUpdateOnOfferWhichFailsWithoutThePlayStore() {
        val recorded = FirebaseCrashlytics.getInstance().recorded
        recorded.clear()
        val home = startHome()
        // Nothing about installs is recorded at first start, while no version is on offer.
        assertTrue(recorded.none { it is InstallException })
        remoteConfig.availableAppVersions = """[{"version": 2, "priority": 4}]"""
        // After version 2 is offered with priority 4, cycling home through pause, stop and start
        // makes it check again. Without the Play Store, this surfaces as an InstallException with
        // ERROR_PLAY_STORE_NOT_FOUND.
        home.pause().stop().start()
        waitUntil { recorded.any { it is InstallException && it.errorCode == InstallErrorCode.ERROR_PLAY_STORE_NOT_FOUND } }
    }

    @Test
    fun theBottomNavigationTabsAreRecorded() {
        val home = startHome().get()
        // Cleared so the tab switch's event is not confused with those logged while home started.
        events.clear()
        home.view<BottomNavigationView>(R.id.bottom_navigation).selectedItemId = R.id.account_destination
        waitUntil { hasEvent("BottomNavigationInteraction", "BottomNavigationInteractionType", "ShowAccountScreen") }
    }
}
