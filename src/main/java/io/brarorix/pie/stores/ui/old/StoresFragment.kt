/*
 * Shows stores either as a scrollable list or on a map, drawing each screen from the
 * StoresViewModel state. onStart subscribes render to the view model and starts a load, while
 * onViewCreated attaches the map child fragment and wires the list adapter and the action menu.
 * Taps on list items, map markers and the action menu are logged through the tracker fields and
 * forwarded to the view model or to storesInteractor, which leads to new state for render.
 * Selection, claimed-offer and error events go through handleIfNotConsumed, so redrawing the same
 * state does not run them twice.
 */
package io.brarorix.pie.stores.ui.old

import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.analytics.interactions.StoresScreenActions
import app.ui2.showToastRes
import io.brarorix.pie.home.ui.HomeFragment as HostFragment
import app.ui.base.LayoutFragment
import io.brarorix.pie.core.ui.hover_notification.StringCallback
import io.brarorix.pie.stores.R
import io.brarorix.pie.stores.databinding.FragmentStoresBinding
import io.brarorix.pie.stores.ui.old.properties.PropertiesAdapter
import kotlinx.coroutines.launch
import location.LocationCallbacks
import location.LocationFetcher
import logging2.logger
import map.items.MapItem
import map.items.MapMarkerListener
import map.items.MapView
import app.offer.OfferAdapter
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import stores.OfferCallbacks
import stores.PropertyListener
import stores.StoresViewModel
import stores.StoresViewState
import stores.ViewMode
import app.lifecycle.addTo
import app.offer.tracking.OfferUsageTracker
import com.google.android.material.transition.MaterialFadeThrough
import viewbinding.viewBinding

class StoresFragment : LayoutFragment(R.layout.fragment_stores), MapMarkerListener {

    companion object

    private val binding by viewBinding<FragmentStoresBinding>()
    private val viewModel by viewModels<StoresViewModel>()
    /**
     * Resolved from Koin while the fragment is being constructed, with this fragment as the
     * parameter, unlike the lazy inject delegates below.
     */
    private val locationCallbacks: LocationCallbacks = get { parametersOf(this) }
    /**
     * Looks two levels up the parent chain; it is null when the grandparent is not a HostFragment
     * or does not implement StringCallback, and render then skips the claimed-offer message.
     */
    private val hoverNotification by lazy {
        // The hover notification is provided by the grandparent host fragment
        val host: HostFragment? by lazy {
            parentFragment?.parentFragment as? HostFragment
        }
        host as? StringCallback
    }
    private val storesController: LocationFetcher by inject()
    /**
     * Looked up on every access, so it stays null until attachMapFragment's transaction has run,
     * and each call made with ?. before that does nothing.
     */
    private val mapFragment: MapView?
        get() = childFragmentManager.findFragmentByTag("MapFragment") as? MapView

    private val favoritesManager: OfferUsageTracker by inject()
    /**
     * The lambda only runs on a click, after every property initializer has run, so reading
     * storesInteractor, which is declared further down, works here.
     */
    private val offerAdapter = OfferAdapter {
        favoritesManager.logOfferRedeemed()
        storesInteractor.onOfferClaimed(it)
    }
    private val propertiesAdapter = PropertiesAdapter(offerAdapter) { property ->
        locationTracker.selectStoreOnList()
        favoritesManager.logStoreShown(property.hasFeaturedOffer)
        // A property without coordinates is never selected, because render needs latLng to open it
        // and to move the map camera.
        if (property.address?.latLng == null) {
            showToastRes(R.string.generic_error_message)
        } else {
            viewModel.selectProperty(property)
        }
    }

    private val listState: PropertyListener by inject { parametersOf(this) }
    private val storesInteractor: OfferCallbacks by inject { parametersOf(this) }
    private val locationTracker: StoresScreenActions by inject()

    /*
     * Lifecycle events
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enterTransition = MaterialFadeThrough()
        exitTransition = MaterialFadeThrough()
    }

    override fun onStart() {
        super.onStart()
        // The subscription is handed to lifecycleObserver, and loadWithLocation is called first
        // with no argument; fetchUserLocation reloads once a position arrives.
        viewModel.observeState(::render).addTo(lifecycleObserver)
        viewModel.loadWithLocation()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachMapFragment()
        bindPropertiesList()
        bindActionMenu()
    }

    private fun bindActionMenu() {
        binding.run {
            actionMenu.setOnListClickListener {
                locationTracker.showStoresList()
                // The list goes back to the top, and a fresh location reloads the data before the
                // view switches to list mode.
                propertiesList.scrollTo(0, 0)
                fetchUserLocation()
                viewModel.setViewMode(ViewMode.LIST)
            }
            actionMenu.setOnMapClickListener {
                locationTracker.showStoresMap()
                viewModel.setViewMode(ViewMode.MAP)
            }
            actionMenu.setOnFilterClickListener {
                locationTracker.openCategoryFilter()
                storesInteractor.onRetry()
            }
        }
    }

    private fun attachMapFragment() {
        // This is skipped when a fragment tagged "MapFragment" already exists, for example one
        // restored by childFragmentManager, so no second map is added.
        if (mapFragment == null) {
            // The MapView from Koin has to be a Fragment to be added; otherwise the error is
            // logged and the map container stays empty.
            val mapFragment = get<MapView>() as? Fragment
            if (mapFragment != null) {
                childFragmentManager.beginTransaction().replace(R.id.map_fragment_container, mapFragment, "MapFragment").commit()
            } else {
                logger().logError(Throwable("MapView interface must be implemented by a Fragment class"))
            }
        }
    }

    override fun onBackPressed() {
        // Back presses are ignored while listState.isLoading() returns true.
        if (!listState.isLoading()) {
            super.onBackPressed()
        }
    }

    private fun bindPropertiesList() {
        binding.propertiesList.setAdapter(propertiesAdapter)
    }

    /*
     * View model state
     */
    private fun render(viewState: StoresViewState): Unit? {
        setHostFlag(viewState.inProgress)
        when (viewState.viewMode) {
            ViewMode.MAP -> mapFragment?.showMapItems(viewState.mapItems)
            // Any view mode other than MAP or LIST draws neither the map nor the list.
            ViewMode.LIST -> binding.propertiesList.setProperties(
                viewState.propertyItems,
                viewState.claimedOffers
            )
            else -> {
            }
        }
        // Only the list is hidden in MAP mode; the map container is not toggled here.
        binding.propertiesList.isGone = viewState.viewMode == ViewMode.MAP
        binding.actionMenu.setViewMode(viewState.viewMode)
        binding.actionMenu.setFilterBadgeCount(viewState.selectedCategories.size)

        // A selection without latLng is consumed without opening anything, matching the check made
        // on list clicks.
        viewState.selectedProperty?.handleIfNotConsumed { property ->
            val latLng = property.address?.latLng ?: return@handleIfNotConsumed
            listState.openProperty(
                property = property,
                onOfferDetailsClicked = {
                    favoritesManager.logOfferDetailsShown()
                    storesInteractor.onOfferShared(it)
                },
                onClaimOfferClicked = {
                    favoritesManager.logOfferClaimed()
                    viewModel.onOfferClicked(it)
                }
            )
            mapFragment?.moveCamera(latLng)
        }
        if (viewState.viewMode != ViewMode.MAP || viewState.selectedProperty == null) {
            listState.isLoading()
        }

        // This is shown once per event, and only when hoverNotification could be resolved.
        viewState.offerClaimedEvent?.handleIfNotConsumed {
            hoverNotification?.onResult(getString(R.string.offers_claimed))
        }
        return viewState.error?.handleIfNotConsumed { error ->
            handleError(error)
        }
    }

    /**
     * Event handling
     */
    override fun addMarker(item: MapItem) {
        // Marker taps are logged with the item's active-offer flag before it is passed to the view
        // model as the selection.
        locationTracker.selectStoreOnMap()
        favoritesManager.logStoreShown(item.hasActiveOffers)
        viewModel.selectItem(item)
    }

    override fun clearMarkers() {
        // One lambda serves as three of the four outcomes and turns off the map's my-location
        // layer; the third outcome turns the layer on and centres the map on a freshly fetched
        // location.
        val onDenied: () -> Unit = {
            mapFragment?.setMyLocationEnabled(false)
        }
        locationCallbacks.deliver(
            onDenied,
            onDenied,
            {
                mapFragment?.setMyLocationEnabled(true)
                fetchUserLocation {
                    mapFragment?.showLocation(it)
                }
            },
            onDenied
        )
    }

    /**
     * The job runs in the view lifecycle scope, so it is cancelled when the view is destroyed, and
     * it returns the result of pendingJobs.add. Each location received reloads the view model
     * before onLocation runs, and onLocation does nothing by default. Timeouts and permission
     * denial are ignored.
     */
    private fun fetchUserLocation(onLocation: (Location) -> Unit = {}): Boolean {
        return pendingJobs.add(
            viewLifecycleOwner.lifecycleScope.launch {
                storesController.fetchSingleLocation(
                    onLocationReceived = {
                        viewModel.loadWithLocation(it)
                        onLocation(it)
                    },
                    onLocationTimeout = {},
                    onLocationPermissionDenied = {}
                )
            }
        )
    }
}
