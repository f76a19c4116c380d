package io.brarorix.pie.onboarding

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import io.brarorix.pie.onboarding.ui.OnboardingActivity
import io.brarorix.pie.testing.AppTest
import io.brarorix.pie.ui.home.HomeActivity
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Tests that start on the onboarding screen, where the splash sends a signed-out user. */
abstract class OnboardingScreenTest : AppTest() {

    @get:Rule
    val compose = createAndroidComposeRule<OnboardingActivity>()

    /** The node showing [text], once it shows. */
    protected fun node(text: String): SemanticsNodeInteraction {
        waitUntil { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        return compose.onNodeWithText(text)
    }

    protected fun chooseCountryAndContinue(country: String) {
        node("Country of residence").performClick()
        node(country).performClick()
        node("Continue").performScrollTo().performClick()
    }

    /** Home opens (other screens started before it, such as Google's sign-in, are passed over). */
    protected fun waitForHome() {
        val started = mutableListOf<String?>()
        waitUntil {
            generateSequence { shadowOf(compose.activity).nextStartedActivity }.forEach { started += it.component?.className }
            HomeActivity::class.java.name in started
        }
    }

    protected fun waitForErrorDialog(message: String) {
        waitUntil { ShadowDialog.getLatestDialog()?.window?.decorView?.let(::textsIn).orEmpty().contains(message) }
    }
}
