/*
 * Hosts a Google map in a fragment and implements MapView by passing camera moves, location
 * display and item lists to it. Once the view exists, a coroutine tied to the view lifecycle waits
 * for the map and configures it. That setup creates a MapItemManager whose item clicks go to the
 * parent fragment's MapMarkerListener. Two flags, set only on a fresh creation, make the default
 * camera jump and the first location jump happen once rather than after each restore. Items passed
 * before the manager exists are dropped by the null-safe call in showMapItems.
 */
package app.map

import android.annotation.SuppressLint
import android.location.Location
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import app.model2.LatLng2
import app.ui2.dpToPx
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import map.items.MapItem
import map.items.MapMarkerListener
import map.items.MapView

internal class GoogleMapFragment : SupportMapFragment(), MapView {

    private val initialMapSetup = AtomicBoolean(true)
    private val initialLocation = AtomicBoolean(true)

    private var clusterManager: MapItemManager? = null

    private val parentListener by lazy { parentFragment as? MapMarkerListener }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A non-null bundle means the fragment is being restored, so both one-shot camera moves
        // are skipped and the restored camera is kept.
        initialMapSetup.set(savedInstanceState == null)
        initialLocation.set(savedInstanceState == null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adjustLocationButton(view)
        viewLifecycleOwner.lifecycleScope.launch {
            val googleMap = getGoogleMapAsync()
            googleMap.initMap()
        }
    }

    override fun moveCamera(latLng: LatLng2) {
        // Zoom 18 applies only if the map is currently zoomed out further than that.
        moveToLatLng(latLng, zoomLevel = 18f)
    }

    override fun showLocation(location: Location) {
        // getAndSet makes only the first reported location move the camera, and later fixes are
        // ignored.
        val firstLookUp = initialLocation.getAndSet(false)
        if (firstLookUp) {
            moveToLatLng(LatLng2(location.latitude, location.longitude), zoomLevel = 12f)
        }
    }

    override fun showMapItems(mapItems: List<MapItem>) {
        clusterManager?.setItems(mapItems)
    }

    @SuppressLint("MissingPermission")
    override fun setMyLocationEnabled(enabled: Boolean) {
        getMapAsync { googleMap ->
            googleMap.isMyLocationEnabled = enabled
        }
    }

    private fun moveToLatLng(latLng: LatLng2, zoomLevel: Float) {
        getMapAsync { googleMap ->
            val currentZoom = googleMap.cameraPosition.zoom.coerceAtLeast(zoomLevel)
            val cameraUpdate = CameraUpdateFactory
                .newLatLngZoom(latLng.createLatLng(), currentZoom)
            // Animates over 1000 ms with no completion callback.
            googleMap.animateCamera(cameraUpdate, 1000, null)
        }
    }

    private fun GoogleMap.initMap() {
        if (initialMapSetup.getAndSet(false)) {
            moveToDefaultAsync()
        }
        uiSettings.isMapToolbarEnabled = false
        // Built only on the first setup, so later calls keep the existing manager.
        if (clusterManager == null) {
            clusterManager = MapItemManager(requireContext(), this) {
                parentListener?.addMarker(it)
            }
        }
        parentListener?.clearMarkers()
    }

    private fun moveToDefaultAsync() {
        getMapAsync { googleMap -> googleMap.moveToDefaultPosition() }
    }

    private fun GoogleMap.moveToDefaultPosition() {
        val defaultPosition = LatLng(55.674075, 12.5817843)
        moveCamera(CameraUpdateFactory.newLatLngZoom(defaultPosition, 12f))
    }

    // Moves the my-location button from the top to the bottom of the map.
    private fun adjustLocationButton(view: View) {
        val viewParent = view
            .findViewById<View>(/* id = */ 1)
            ?.parent as? View
        val myLocationButton = viewParent?.findViewById<View>(2)

        val rlp = myLocationButton?.layoutParams as? RelativeLayout.LayoutParams
        rlp?.apply {
            // 0 removes the top rule and -1 (RelativeLayout.TRUE) sets the bottom one. If any
            // lookup above returns null, the layout is left unchanged.
            addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
            addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1)
            bottomMargin = requireContext().dpToPx(16)
        }
    }

    /**
     * Suspends until the map callback delivers the map, and cancelling the view-lifecycle scope
     * cancels the wait.
     */
    private suspend fun getGoogleMapAsync(): GoogleMap = suspendCancellableCoroutine { cont ->
        getMapAsync { cont.resume(it) }
    }
}
