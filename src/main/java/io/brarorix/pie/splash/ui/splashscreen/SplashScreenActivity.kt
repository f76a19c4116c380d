/*
 * Shows a launch screen that routes the user once two inputs are in: static data requested from
 * the view model, and the Branch deep-link callback. onStart triggers both, and the view model
 * reports back through SplashState events. A Success event navigates only when both flags in the
 * current state are set, while a five-second timer can route on static data alone. Navigation
 * opens onboarding or home and then finishes this activity; an error event shows a dialog that
 * closes it.
 */
package io.brarorix.pie.splash.ui.splashscreen

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.lifecycle.DisposableObserver
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.brarorix.pie.splash.R
import io.brarorix.pie.splash.databinding.ActivitySplashScreenBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import app.ui.support.AppNavigator
import viewbinding.viewBinding
import app.ui2.collectWithLifecycle
import logging2.LoggerProvider
import java.util.concurrent.TimeoutException

@SuppressLint("CustomSplashScreen")
class SplashScreenActivity : AppCompatActivity(R.layout.activity_splash_screen) {
    private val binding: ActivitySplashScreenBinding by viewBinding()

    private val viewModel: SplashScreenViewModel by viewModels()
    private val navigator: AppNavigator by inject()
    private val lifecycleObserver = DisposableObserver()


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        configureSystemBars()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifecycleObserver)

        initTimeoutRunner()
        observeViewStateAndSideEffect()
    }


    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning here reloads data and reinitialises the Branch session
        // with the current intent data.
        viewModel.loadInitialData()
        handleDeepLinkIntent()
    }


    /**
     * Each time the activity reaches STARTED, a fresh 5000 ms wait begins, and stopping the
     * activity cancels it. When the wait ends, the timeout is logged with both flags. If static
     * data is loaded, navigation then happens even without a deep-link callback; otherwise the
     * screen stays.
     */
    private fun initTimeoutRunner() = lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            delay(5000)
            val state = viewModel.currentState
            LoggerProvider.logger.logThrowable(
                TimeoutException("Timeout initializing splash screen. isDeeplinkCallbackReceived: ${state.isDeepLinkCallbackReceived}, isStaticDataLoaded: ${state.isStaticDataLoaded}")
            )
            if (state.isStaticDataLoaded) {
                navigateAfterStart(
                    state.isUserSignedIn,
                    state.isReceivedResetPasswordDeepLink
                )
            }
        }
    }

    /**
     * Only an explicit false sends the user to onboarding, so null goes home unless a
     * reset-password link arrived. For example, null with no reset link gives home, and any value
     * with a reset link gives onboarding.
     */
    private fun navigateAfterStart(
        isSignedInUser: Boolean?,
        isReceivedResetPasswordDeepLink: Boolean
    ) {
        startActivity(when {
            isSignedInUser == false || isReceivedResetPasswordDeepLink -> navigator.createOnboardingIntent(
                this
            )

            else -> navigator.createHomeIntent(this).apply {
                // Here intent is this activity's launch intent; its extras, if any, are copied
                // onto the home intent for the next screen.
                intent.extras?.let(::putExtras)
            }
        })
        // Removes the splash screen from the back stack so Back does not return here.
        finish()
    }

    private fun configureSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowInsetsControllerCompat(window, binding.root).apply {
            hide(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.navigationBars())
        }
    }

    private fun observeViewStateAndSideEffect() {
        lifecycleScope.launch {
            // Keeps the flow collected while the lifecycle is active; values are not used here
            viewModel.viewState.collectWithLifecycle(lifecycle) {
            }
        }

        lifecycleScope.launch {
            viewModel.events.collectWithLifecycle(lifecycle) {
                handleViewState(it)
            }
        }

    }

    private fun handleViewState(state: SplashState) {
        when (state) {
            is SplashState.GenericError -> showErrorDialog(state.throwable)
            is SplashState.Success -> handleSuccess()
        }
    }

    private fun handleSuccess() {
        val viewState = viewModel.currentState
        // A Success event is ignored until both flags are set; until then, a later event or the
        // timeout must trigger navigation.
        if (viewState.isStaticDataLoaded && viewState.isDeepLinkCallbackReceived) {
            navigateAfterStart(viewState.isUserSignedIn, viewState.isReceivedResetPasswordDeepLink)
        }

    }

    private fun handleDeepLinkIntent() {
        // The view model is called on error too, with null link properties, so it hears back from
        // Branch whether or not the session succeeded.
        Branch.sessionBuilder(this).withCallback { linkProperties: JSONObject?, error: BranchError? ->
            if (error == null) {
                viewModel.onBranchCallback(linkProperties)
            } else {
                LoggerProvider.logger.logInfo(
                    error.toString()
                )
                viewModel.onBranchCallback(null)
            }
        }.withData(intent.data).init()
    }

    private fun showErrorDialog(t: Throwable) {
        LoggerProvider.logger.logError(t)
        AlertDialog.Builder(this).setTitle(R.string.splash_error_title)
            .setMessage(R.string.splash_error_message).setPositiveButton(R.string.splash_error_button) { dialog, _ ->
                finish()
            }.show()
    }
}
