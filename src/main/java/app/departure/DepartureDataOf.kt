package app.departure

import app.proof.DepartureData
import app.proofs.departure.DepartureFormParams

/**
 * The departure to save from the form, or null while the form is incomplete: a method and a date
 * are always needed, a country and an airport only for a flight when the order asks for the
 * departure location, and at least one photo when the order takes exit photos.
 */
internal fun departureDataOf(viewState: DepartureViewState, params: DepartureFormParams): DepartureData? {
    val method = params.method ?: return null
    val date = params.date ?: return null
    val locationRequired = params.isFlightMethod && viewState.departureFormMetadata.requireDepartureLocationForFlightMethod
    if (locationRequired && (params.countryWithAirports == null || params.airport == null)) return null
    val photos = viewState.departurePhotoData.photos
    if (viewState.departurePhotoData.photoRequired && photos.isEmpty()) return null
    return DepartureData(method, date, photos, params.countryWithAirports?.country, params.airport)
}
