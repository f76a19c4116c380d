package app.location3

import android.os.Parcelable
import androidx.compose.runtime.Stable
import app.mvi.ViewState
import kotlinx.parcelize.Parcelize

/**
 * LocationViewState
 *
 * The ViewState's are always up to date and ready for any of the
 * view's composables to observe, and contain all of the information
 * needed for rendering that view.
 *
 */
@Parcelize
@Stable
data class LocationViewState(
    val inProgress: Boolean = false,
    val isAirplaneMode: Boolean = false,
    val isLocationDisabled: Boolean = false,
    val isLocationPermissionDenied: Boolean = false,
    val fetchLocationTimeout: Boolean = false,
) : ViewState, Parcelable
