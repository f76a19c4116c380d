/*
 * Checks where the splash sends the user: to onboarding when signed out and to home when signed
 * in, after copying the backend's static data into the local tables. It also checks that a failed
 * load of that data shows an error dialog.
 */
package io.brarorix.pie.splash

import io.brarorix.pie.onboarding.ui.OnboardingActivity
import io.brarorix.pie.splash.ui.splashscreen.SplashScreenActivity
import io.brarorix.pie.testing.AppTest
import io.brarorix.pie.ui.home.HomeActivity
import app.data.dao.AirportDao
import app.data.dao.CategoryDao
import app.data.dao.CountryDao
import app.data.dao.CurrencyDao
import app.data.dao.PropertyDao
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartTest : AppTest() {

    @Test
    fun signedOutStartReachesOnboarding() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val next = splash.waitForNextStarted()
        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
    }

    @Test
    fun signedInStartStoresStaticDataAndReachesHome() {
        storeSessionOf("test@example.com")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val next = splash.waitForNextStarted()
        assertEquals(HomeActivity::class.java.name, next.component?.className)

        val koin = GlobalContext.get()
        // The DAOs are read on the background thread, as the app's database needs.
        inBackground {
            // Countries, airports, categories and currencies must match the backend's counts
            // exactly; properties need only be present.
            assertEquals(backend.state().countries().size, koin.get<CountryDao>().getAll().size)
            assertEquals(backend.state().airports().size, koin.get<AirportDao>().getAll().size)
            assertEquals(backend.state().categories().size, koin.get<CategoryDao>().getAll().size)
            assertEquals(backend.state().currencies().size, koin.get<CurrencyDao>().getAll().size)
            assertTrue(koin.get<PropertyDao>().count() > 0)
        }
    }

    @Test
    fun failedStaticDataLoadShowsErrorDialog() {
        // Points the app at port 1 on the loopback address so the static data load fails. The
        // finally block points it back at the shared backend.
        System.setProperty("pie.backendUrl", "http://127.0.0.1:1/")
        try {
            Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
            waitUntil { ShadowDialog.getLatestDialog() != null }
            assertNotNull(ShadowDialog.getLatestDialog())
        } finally {
            System.setProperty("pie.backendUrl", backend.url())
        }
    }
}
