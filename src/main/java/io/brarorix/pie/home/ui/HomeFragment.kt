/*
 * Hosts the home screen: a bottom navigation bar driven by a nested nav host, a property bottom
 * sheet and a bottom message view. The result listener is registered in onCreate, the views are
 * wired in onViewCreated, and state observation starts in onStart. Each render passes its one-shot
 * fields through handleIfNotConsumed to pick a navigation, a dialog or error handling, while the
 * listener overrides let other screens drive the views.
 */
package io.brarorix.pie.home.ui

import app.analytics.interactions.BottomNavigationActions
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.ui.base.LayoutFragment
import app.ui.BindingMode
import app.ui.ViewBindingFromView
import app.ui.ViewBindingInflater
import app.dialog.GenericAnimatedDialog
import esim.analytics.FeatureOpenActions
import io.brarorix.pie.common.domain.model.offer.Offer
import io.brarorix.pie.core.ui.hover_notification.StringCallback
import io.brarorix.pie.home.databinding.FragmentHomeBinding
import io.brarorix.pie.refund.ui.requestrefund.toExistingRefundNavArgs
import app.lifecycle.ActionLifecycleObserver
import app.lifecycle.addTo
import app.ui2.navigateSafely
import order.Order
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import property.model.Property
import resources.HomeLayoutIds
import resources.HomeNavGraph
import resources.HomeViewIds
import setup.ContextConsumer
import stores.PropertyListener
import app.viewbinding.ViewBindingProperty
import app.home.HomeEventSource
import app.home.HomeViewModel
import app.home.HomeViewState

class HomeFragment : LayoutFragment(HomeLayoutIds.fragmentHome), PropertyListener, StringCallback {

    /**
     * Mode is fixed to BIND, so the binding always comes from requireView() and must not be read
     * before onViewCreated or after the view is destroyed.
     */
    private val binding: FragmentHomeBinding by run<ViewBindingProperty<Fragment, FragmentHomeBinding>> {
        val mode = BindingMode.BIND
        val handler = Handler(Looper.getMainLooper())
        val binder = when (mode) {
            BindingMode.BIND -> ViewBindingFromView(FragmentHomeBinding::class) { it: Fragment -> it.requireView() }
            BindingMode.INFLATE -> ViewBindingInflater(FragmentHomeBinding::class) { it: Fragment -> it.layoutInflater }
        }
        // The cached binding is cleared by a main-thread post when the view lifecycle observer fires.
        ViewBindingProperty<Fragment, FragmentHomeBinding>(binder) { property ->
            viewLifecycleOwner.lifecycle.addObserver(
                ActionLifecycleObserver { handler.post { property.clearBinding() } }
            )
        }
    }

    private val viewModel: HomeViewModel by viewModels()
    /**
     * Resolved from Koin when the fragment is constructed, with this fragment as its parameter; it
     * is given the context only in onViewCreated.
     */
    private val contextConsumer: ContextConsumer = get { parametersOf(this) }
    private val cacheService: BottomNavigationActions by inject()
    private val coordinator: FeatureOpenActions by inject()

    /**
     * Null when the host context does not implement HomeEventSource; lazy keeps the first result,
     * null included.
     */
    private val hostListener by lazy { context as? HomeEventSource }

    private fun setupBottomNavigation() {
        // Hard cast, which throws if no fragment with the navHost id exists or if it is not a
        // NavHostFragment. The graph is set before the bar is tied to the controller.
        val navController =
            (childFragmentManager.findFragmentById(HomeViewIds.navHost) as NavHostFragment).navController
        navController.setGraph(HomeNavGraph.graph)
        // On each destination change the property sheet is collapsed first; only the three listed
        // destinations are reported, and any other destination reports nothing.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            isLoading()
            when (destination.id) {
                HomeViewIds.refundDestination -> cacheService.showRefundScreen()
                HomeViewIds.storesDestination -> cacheService.showStoresScreen()
                HomeViewIds.accountDestination -> cacheService.showAccountScreen()
            }
        }

        binding.bottomNavigation.setupWithNavController(navController)
        // Hands back fully consumed insets so the bottom navigation applies none of them.
        binding.bottomNavigation.setOnApplyWindowInsetsListener { _, insets ->
            val windowInsets = WindowInsetsCompat.CONSUMED.toWindowInsets()
            // toWindowInsets can return null, in which case the original insets pass through
            // unchanged.
            windowInsets ?: insets
        }
    }

    private fun registerActivityResultListener() {
        // Registered on the parent fragment's parent manager with this fragment as lifecycle
        // owner, so with no parent fragment nothing is registered. Key and bundle are ignored, and
        // the host's order, possibly null, is forwarded.
        parentFragment?.parentFragmentManager?.setFragmentResultListener(
            "ACTIVITY_STARTED_RESULT",
            this,
        ) { _, _ ->
            viewModel.sendOrderEvent(hostListener?.getOrder())
        }
    }

    private fun navigateToHome() {
        navController.navigateSafely(HomeDirections.openRoot())
    }

    private fun navigateToRefundRequest(order: Order) {
        navController.navigateSafely(HomeDirections.requestRefund(order.toExistingRefundNavArgs()))
    }

    private fun navigateToDefaultRoute() {
        showDialog(GenericAnimatedDialog.DialogType.Notice)
    }

    private fun render(viewState: HomeViewState): Unit? {
        viewState.shouldShowEmailConfirmedDialog?.handleIfNotConsumed { navigateToDefaultRoute() }
        viewState.orderFromNotification?.handleIfNotConsumed { navigateToRefundRequest(it) }
        viewState.eSimCardFromNotification?.handleIfNotConsumed { navigateToHome() }
        viewState.eSimMarketingDeepLink?.handleIfNotConsumed {
            coordinator.openFromDeepLink()
            navigateToHome()
        }
        // Returns the error handler's result, or null when there is no error.
        return viewState.error?.handleIfNotConsumed { handleError(it) }
    }

    override fun onResult(message: String) {
        binding.bottomNotificationView.showMessage(message)
    }

    override fun openProperty(
        property: Property,
        onOfferDetailsClicked: (Offer) -> Unit,
        onClaimOfferClicked: (Offer) -> Unit
    ) {
        binding.propertyBottomSheet.setData(property, onOfferDetailsClicked, onClaimOfferClicked)
    }

    override fun isLoading(): Boolean {
        // Collapses only when isCollapsed reports exactly false, and then returns true; otherwise
        // it returns false and leaves the sheet as it is.
        return if (binding.propertyBottomSheet.isCollapsed() == false) {
            binding.propertyBottomSheet.collapse()
            true
        } else {
            false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerActivityResultListener()
    }

    override fun onStart() {
        super.onStart()
        viewModel.observeState(::render).addTo(lifecycleObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupBottomNavigation()
        contextConsumer.accept(requireContext())
    }
}
