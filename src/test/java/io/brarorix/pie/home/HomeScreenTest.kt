package io.brarorix.pie.home

import android.Manifest
import android.app.Application
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import io.brarorix.pie.R
import io.brarorix.pie.home.ui.HomeFragment
import io.brarorix.pie.splash.ui.splashscreen.SplashScreenActivity
import io.brarorix.pie.testing.AppTest
import io.brarorix.pie.ui.home.HomeActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Base of the home screen's tests: the app started signed in, through the splash, up to home. */
abstract class HomeScreenTest : AppTest() {

    /** The signed-in user; a test that spends or changes a user's data signs in a user of its own. */
    protected var email = "test@example.com"

    /** Home, once its tabs show ([waitForTabs]; a link may open another screen over them at once). */
    protected fun startHome(splashIntent: Intent? = null, waitForTabs: Boolean = true): ActivityController<HomeActivity> {
        storeSessionOf(email)
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java, splashIntent).setup()
        val home = Robolectric.buildActivity(HomeActivity::class.java, splash.waitForNextStarted()).setup()
        if (waitForTabs) waitUntil { home.get().currentTab() != null }
        return home
    }

    private fun Fragment.allFragments(): List<Fragment> =
        listOf(this) + childFragmentManager.fragments.flatMap { it.allFragments() }

    /** Every fragment of the activity, nested ones included. */
    protected fun HomeActivity.allFragments(): List<Fragment> = supportFragmentManager.fragments.flatMap { it.allFragments() }

    /** The fragments on screen (resumed). */
    protected fun HomeActivity.shown(): List<Fragment> = allFragments().filter { it.isResumed }

    protected fun <T : android.view.View> HomeActivity.view(id: Int): T = findViewById<T>(id)!!
    protected fun <T : android.view.View> android.view.View.view(id: Int): T = findViewById<T>(id)!!

    protected fun HomeActivity.homeFragment(): HomeFragment? =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()

    /** The fragment of the selected bottom-navigation tab. */
    protected fun HomeActivity.currentTab(): Fragment? =
        (homeFragment()?.childFragmentManager?.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment?)
            ?.childFragmentManager?.primaryNavigationFragment

    /** The dialogs and sheets shown over the home tabs. */
    protected fun HomeActivity.homeDialogs(): List<Fragment> =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.flatMap { fragment ->
                if (fragment is HomeFragment) fragment.childFragmentManager.fragments.filter { it !is NavHostFragment }
                else listOf(fragment)
            }

    /** Gives the device, with location allowed, a GPS fix at [latitude], [longitude]. */
    protected fun setDeviceLocation(latitude: Double, longitude: Double) {
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val locationManager = shadowOf(application.getSystemService(LocationManager::class.java))
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locationManager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude
            this.longitude = longitude
            time = System.currentTimeMillis()
        })
    }

    /** Opens the selection field labelled [label]: a click on the overlay the field lies under. */
    protected fun openSelectionField(label: String) {
        val field = generateSequence(nodeWithText(label)) { it.parent }.first { SemanticsProperties.EditableText in it.config }
        val siblings = field.parent!!.children
        siblings[siblings.indexOfFirst { it.id == field.id } + 1].config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Picks [country] for the passport form's country [field] from the country sheet; the sheet closes before another field opens it. */
    protected fun pickCountry(field: View, country: String) {
        val time = SystemClock.uptimeMillis()
        field.view<View>(R.id.input_edit_text).dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0f, 0f, 0))
        clickText(country)
        waitUntil { country in textsIn(field) && composeNodes().none { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == country } } }
    }

    /** Saves the passport [form]: edited passport data goes with a photo of the passport. */
    protected fun savePassportWithPhoto(form: View) {
        val next = form.view<View>(R.id.continue_button)
        next.performClick()
        waitUntil { form.view<View>(R.id.takePhotoButton).isShown }
        form.view<View>(R.id.takePhotoButton).performClick()
        waitUntil { next.isEnabled }
        next.performClick()
    }
}
