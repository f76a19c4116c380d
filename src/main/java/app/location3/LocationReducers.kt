/*
 * Pure state changes for the location screen: each function returns a copy of the given
 * LocationViewState with some flags changed, and LocationViewModel passes them to reduce.
 */
package app.location3

fun airplaneMode(state: LocationViewState): LocationViewState {
    return state.copy(isAirplaneMode = true)
}

fun fetchLocationTimeout(state: LocationViewState): LocationViewState {
    return state.copy(fetchLocationTimeout = true)
}

// Starting a fetch clears every earlier error flag.
fun fetchLocationStart(state: LocationViewState): LocationViewState {
    return state.copy(
        inProgress = true,

        isAirplaneMode = false,
        isLocationDisabled = false,
        isLocationPermissionDenied = false,
        fetchLocationTimeout = false,
    )
}

fun locationDisabled(state: LocationViewState): LocationViewState {
    return state.copy(isLocationDisabled = true)
}

fun permissionDenied(state: LocationViewState): LocationViewState {
    return state.copy(isLocationPermissionDenied = true)
}

/**
 * Clears only inProgress, so any error flag already set stays set until fetchLocationStart runs or
 * the whole state is replaced.
 */
fun reset(state: LocationViewState): LocationViewState {
    return state.copy(inProgress = false)
}
