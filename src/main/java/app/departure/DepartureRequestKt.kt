/*
 * Turns the departure form's inputs into a DepartureData request, returning null whenever a
 * required value is missing, so null means the form is still incomplete.
 */
package app.departure

import app.proof.DepartureData
import app.proofs.departure.DepartureFormParams

fun DepartureViewState.buildDepartureRequest(
    departureFormParams: DepartureFormParams
): DepartureData? {
    val method = departureFormParams.method ?: return null
    val date = departureFormParams.date ?: return null
    val photoFiles = if (departurePhotoData.photoRequired && departurePhotoData.photos.isEmpty())
        return null else departurePhotoData.photos
    // Country and airport are required, and sent, only when the metadata demands a location and
    // the method is a flight; otherwise both become null even if filled.
    val isDepartureLocationRequired = departureFormMetadata.requireDepartureLocationForFlightMethod
            && departureFormParams.isFlightMethod

    val country = departureFormParams.countryWithAirports?.country
    if (isDepartureLocationRequired && country == null) return null

    val airport = departureFormParams.airport
    if (isDepartureLocationRequired && airport == null) return null

    return DepartureData(
        method = method,
        date = date,
        photos = photoFiles.takeIf { departurePhotoData.photoRequired } ?: emptyList(),
        country = country.takeIf { isDepartureLocationRequired },
        airport = airport.takeIf { isDepartureLocationRequired }
    )
}
