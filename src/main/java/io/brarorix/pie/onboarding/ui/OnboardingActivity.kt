/*
 * Hosts the onboarding navigation graph and routes a pending reset-password deep link into it. On
 * creation the nav host gets the onboarding_flow graph starting at welcome. On each start, a
 * RESET_PASSWORD link is consumed from the DeepLinkStore and, if present, the back stack returns
 * to welcome before the reset-password screen opens with the link's token.
 */
package io.brarorix.pie.onboarding.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.deeplink.DeepLink
import app.deeplink.DeepLinkStore
import app.deeplink.DeepLinkType
import app.lifecycle.ActionLifecycleObserver
import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import app.ui.base.BaseNavActivity
import app.ui.support.AppNavigator
import app.ui2.buildNavGraph
import app.ui2.hideKeyboard
import app.ui2.navigateSafely
import app.ui2.popBackStackToSafely
import app.viewbinding.ViewBindingProperty
import io.brarorix.pie.onboarding.R
import io.brarorix.pie.onboarding.databinding.ActivityOnboardingBinding
import io.brarorix.pie.onboarding.ui.old.welcome.WelcomeDirections
import org.koin.android.ext.android.inject

class OnboardingActivity : BaseNavActivity(contentLayoutId = R.layout.activity_onboarding) {

    /**
     * The when always takes BIND, so the binding wraps the first child of android.R.id.content,
     * and that lookup throws if the content frame is missing; clearing is posted to the main
     * looper when the observer fires.
     */
    private val binding: ActivityOnboardingBinding by run<ViewBindingProperty<AppCompatActivity, ActivityOnboardingBinding>> {
        val handler = Handler(Looper.getMainLooper())
        ViewBindingProperty<AppCompatActivity, ActivityOnboardingBinding>(
            when (BindingMode.BIND) {
                BindingMode.BIND -> ViewBindingFromView(ActivityOnboardingBinding::class) { activity: AppCompatActivity ->
                    activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
                }
                BindingMode.INFLATE -> ViewBindingInflater(ActivityOnboardingBinding::class) { activity: AppCompatActivity ->
                    activity.layoutInflater
                }
            },
        ) { property ->
            // Clear the binding on the main thread when the lifecycle observer fires
            lifecycle.addObserver(ActionLifecycleObserver { handler.post { property.clearBinding() } })
        }
    }

    private val viewModel by inject<DeepLinkStore>()
    private val navigator by inject<AppNavigator>()

    override val navHostId: Int
        get() = R.id.nav_host_fragment
    override val contentView: View
        get() = binding.root
    override val overlayView: View
        get() = binding.darkOverlay

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The graph is built here because onCreate runs before onStart, so the deep-link
        // navigation in onStart finds an installed graph.
        navigateToStart()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, not just creation, so a link stored while the activity was stopped
        // is handled when it returns.
        handleResetPasswordState()
    }

    private fun handleResetPasswordState() {
        // The cast narrows the consumed link so its token can be read, and throws if another link
        // type is returned.
        viewModel.consume<DeepLink.ResetPassword>(DeepLinkType.RESET_PASSWORD)?.let { statePass ->
            statePass as DeepLink.ResetPassword
            navigateToWelcome(token = statePass.token)
        }
    }

    private fun navigateToStart() {
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
            .buildNavGraph(
                mainGraphId = R.navigation.onboarding_flow,
                startDestId = R.id.welcome,
            )
    }

    private fun navigateToWelcome(token: String) {
        val startFragmentId: Int = R.id.welcome

        // When the current destination is not welcome, the stack is popped back to welcome and
        // welcome is kept, so the welcome-to-reset-password action has its origin; with no current
        // destination nothing is popped.
        navController.currentDestination?.let { currentNavBackStackEntry ->
            if (currentNavBackStackEntry.id != startFragmentId) {
                navController.popBackStackToSafely(startFragmentId, false)
            }
        }
        navController.navigateSafely(WelcomeDirections.actionWelcomeToResetPassword(token))
    }

    /**
     * Starting home and then finishing keeps onboarding off the back stack.
     */
    fun navigateAndFinish() {
        window.decorView.hideKeyboard()
        startActivity(navigator.createHomeIntent(this))
        finish()
    }
}
