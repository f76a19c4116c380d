/*
 * Hosts the home navigation graph and steers it from stored deep-link flags, notification extras
 * in the launch intent, and push broadcasts. Each onStart refreshes remote config without waiting
 * for it, routes to a first screen, tells child fragments the activity started, and requests the
 * advertising id. Fragments reach it through the implemented callback interfaces: a donation
 * thanks banner hidden after four seconds on a main-thread handler, scan overlay calls forwarded
 * to a holder, a payout result that opens the review flow once resumed, and getOrder, which hands
 * out notification extras at most once per intent.
 */
package io.brarorix.pie.ui.home

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import app.ui.base.BaseNavActivity
import app.charities.MessageListener
import app.config.RemoteConfig
import app.deeplink.DeepLink
import app.deeplink.DeepLinkStore
import app.deeplink.DeepLinkType
import app.ui2.collectWithLifecycle
import app.ui2.dpToPx
import app.ui2.navigateSafely
import app.ui2.popBackStackToSafely
import ui.home.HomeViewModel
import app.home.HomeEventSource
import io.intercom.android.sdk.Intercom
import io.brarorix.pie.R
import io.brarorix.pie.databinding.ActivityHomeBinding
import io.brarorix.pie.home.ui.HomeDirections
import kotlinx.coroutines.launch
import app.notification2.PieNotification
import app.notification2.toPieNotification
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import com.microblink.blinkid.fragment.overlay.ScanningOverlay
import passport2.BlinkIdScanListener
import payout5.PayoutCallback
import app.util.toRefreshAction
import app.review.ReviewLauncherContract
import passport.scan.ScanningOverlayHolder
import app.session.LifecycleBroadcastObserver
import app.session.configure
import donation.analytics.DonationScreenTracker
import app.update.AppUpdateObserver
import app.ui.BindingMode
import viewbinding.viewBinding

class HomeActivity : BaseNavActivity(R.layout.activity_home), MessageListener, PayoutCallback, BlinkIdScanListener, HomeEventSource {

    /**
     * Used only for the delayed banner hide; onStop clears every pending callback and hides the
     * banner directly, so a cancelled hide never leaves it showing.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val flagsStore: DeepLinkStore by inject()

    private val navigationViewModel: ReviewLauncherContract by inject()

    private val viewModel: HomeViewModel by viewModels()

    private val binding by viewBinding<ActivityHomeBinding>(BindingMode.BIND)

    private val lifecycleObserver: AppUpdateObserver by inject { parametersOf(this, lifecycleScope) }

    private val sessionProvider: RemoteConfig by inject()

    /**
     * Handles broadcasts with this action while registered through the lifecycle observer; if the
     * extras don't convert to a refresh action, nothing is refreshed.
     */
    private val pushReceiver = LifecycleBroadcastObserver(this, "io.brarorix.pie.push_notification") { _, intent ->

        intent?.extras?.toRefreshAction()?.let(viewModel::refreshData)
    }

    private val scanningOverlayHolder = ScanningOverlayHolder()

    override val overlayView: View get() = binding.darkOverlay

    override val contentView: View get() = binding.root

    // Keeps the bottom container padded by 48dp after every layout pass.
    private fun installLayoutListener() {
        val layout = window.decorView.findViewById<View>(android.R.id.content) as FrameLayout
        // The listener fires after every layout pass, so the container may not exist yet on early
        // passes and is looked up each time.
        layout.viewTreeObserver.addOnGlobalLayoutListener {
            val bottomContainer: FrameLayout? = layout.findViewById(R.id.bottom_container)
            if (bottomContainer == null) return@addOnGlobalLayoutListener
            val bottomNavigationBarHeight = dpToPx(48)
            // Padding is set only when it differs, so passes that already have the 48dp value
            // leave the view untouched.
            if (bottomContainer.paddingBottom != bottomNavigationBarHeight) {
                bottomContainer.setPadding(
                        bottomContainer.paddingLeft,
                        bottomContainer.paddingTop,
                        bottomContainer.paddingRight,
                        bottomNavigationBarHeight
                )
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        installLayoutListener()
    }

    override val navHostId: Int get() = R.id.nav_host_fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycle.apply {
            addObserver(lifecycleObserver)
            addObserver(pushReceiver)
        }

        navController.configure()

        observeViewStateAndSideEffect()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the intent lets the next onStart route, and getOrder read, the extras of the
        // newest intent instead of the first launch intent.
        setIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        Intercom.client().handlePushMessage()
    }

    override fun onStart() {
        super.onStart()

        // Launched without awaiting, so routing below runs before the refresh has finished.
        lifecycleScope.launch {
            sessionProvider.refresh()
        }

        routeInitialScreen()

        notifyActivityStarted()

        viewModel.obtainAndStoreAdvertisingId()
    }

    override fun onStop() {
        handler.removeCallbacksAndMessages(null)
        binding.donationHoverNotificationView.isVisible = false
        super.onStop()
    }

    /**
     * Only the first matching branch runs, and only the new-order flag is consumed here. For
     * example, with both EMAIL_CONFIRMATION and NEW_ORDER stored, the home tab opens and the new
     * order is left for a later start. With no flag and no notification extras, the current
     * destination stays.
     */
    private fun routeInitialScreen() {
        when {
            flagsStore.has(DeepLinkType.EMAIL_CONFIRMATION) -> openHomeTab()
            flagsStore.has(DeepLinkType.NEW_ORDER) -> showNewOrderDetails()
            flagsStore.has(DeepLinkType.ESIM_MARKETING) || hasLaunchData() -> openHomeTab()
        }
    }

    override fun show(formattedAmount: String, charityName: String) {
        val homeBinding = binding
        get<DonationScreenTracker>().trackSuccessScreen(homeBinding.javaClass)
        homeBinding.donationHoverNotificationView.showDonationThanks(formattedAmount, charityName)
        homeBinding.donationHoverNotificationView.isVisible = true
        // Hides the banner after 4 seconds unless onStop has cleared the handler first.
        handler.postDelayed({ homeBinding.donationHoverNotificationView.isVisible = false }, 4_000L)
    }

    override fun onBlinkIdResult(scanningOverlay: ScanningOverlay) {
        scanningOverlayHolder.onBlinkIdResult(scanningOverlay)
    }

    override fun getScanningOverlay(): ScanningOverlay = scanningOverlayHolder.getScanningOverlay()

    override fun onResult() {
        lifecycleScope.launch {
            // Waits until the activity is resumed before launching the review flow, so a result
            // that arrives while stopped is shown only after the user returns.
            withResumed {
                navigationViewModel.launch(this@HomeActivity, this@launch)
            }
        }
    }

    override fun onScanCancelled() {
        scanningOverlayHolder.onScanCancelled()
    }


    /**
     * Reading clears the intent extras, so a second call returns null and hasLaunchData is false
     * afterwards.
     */
    override fun getOrder(): PieNotification? {
        val notification = readLaunchData()
        if (notification != null) {
            consumeIntent()
        }
        return notification
    }

    private fun hasLaunchData(): Boolean {
        return readLaunchData() != null
    }

    private fun readLaunchData(): PieNotification? {
        val extras = intent.extras ?: return null
        return extras.toPieNotification()
    }

    /**
     * The cast selects the Bundle overload of replaceExtras, removing all extras from the current
     * intent.
     */
    private fun consumeIntent(): Intent = intent.replaceExtras(null as Bundle?)

    private fun openHomeTab() = selectHomeTab()

    private fun showNewOrderDetails() {
        // When consume yields nothing, neither the tab switch nor the navigation happens;
        // otherwise the home tab is selected first, so the claim screen sits above it.
        flagsStore.consume<DeepLink.NewOrder>(DeepLinkType.NEW_ORDER)?.let { newOrderData ->
            selectHomeTab()
            navController.navigateSafely(HomeDirections.claimOrder(orderId = newOrderData.orderId))
        }
    }

    /**
     * An empty bundle is enough: listeners care only that this key fired.
     */
    private fun notifyActivityStarted() = supportFragmentManager.setFragmentResult("ACTIVITY_STARTED_RESULT", bundleOf())

    private fun observeViewStateAndSideEffect() {

        lifecycleScope.launch {
            viewModel.viewState.collectWithLifecycle(lifecycle) { }
        }

        lifecycleScope.launch {
            viewModel.events.collectWithLifecycle(lifecycle) { }
        }
    }

    private fun selectHomeTab() {
        // Does nothing while there is no current destination; otherwise pops back to the home tab
        // and keeps it (not inclusive), and skips the pop when already there.
        navController.currentDestination?.let { currentDestination ->
            if (currentDestination.id != R.id.home_tab) {
                navController.popBackStackToSafely(R.id.home_tab, false)
            }
        }
    }
}
