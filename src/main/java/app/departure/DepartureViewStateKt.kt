/*
 * Builds and updates DepartureViewState through copy-based helpers and converts between an Order,
 * draft departure data and the form's params. Drafts and orders store countries and airports as
 * codes. These codes are turned back into objects by matching them against the available country
 * list, so an unknown code yields null instead of an error.
 */
package app.departure

import app.model2.PhotoSource
import app.proof.CountryWithAirports
import app.proof.DraftData
import app.proofs.departure.DepartureFormMetadata
import app.proofs.departure.DepartureFormParams
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import java.time.LocalDate
import order.Order

/**
 * Stores the loaded params as the baseline the view compares edits against, marks the data as
 * loaded and clears the progress flag.
 */
internal fun DepartureViewState.withDepartureState(
    orderCreatedDate: LocalDate,
    departureFormMetadata: DepartureFormMetadata,
    departureFormParams: DepartureFormParams,
    departurePhotoData: DeparturePhotoData,
): DepartureViewState = copy(
    isDepartureDataLoaded = true,
    inProgress = false,
    orderCreatedDate = orderCreatedDate,
    departureFormMetadata = departureFormMetadata,
    initialDepartureFormParams = departureFormParams,
    departurePhotoData = departurePhotoData,
)

/**
 * Replaces only the baseline used for change detection. All other fields keep their values.
 */
internal fun DepartureViewState.withFormParams(
    departureFormParams: DepartureFormParams,
): DepartureViewState = copy(
    initialDepartureFormParams = departureFormParams,
)

internal fun DepartureViewState.withEnabledFlag(isEnabled: Boolean): DepartureViewState = copy(
    isDraftProofDataEnabled = isEnabled,
)

internal fun DepartureViewState.withFlagSet(): DepartureViewState = copy(inProgress = true)

internal fun DepartureViewState.withFlagCleared(): DepartureViewState = copy(
    inProgress = false,
)

/**
 * Keeps photosByMethod and photoRequired and swaps only the photos currently shown.
 */
internal fun DepartureViewState.withPhotos(photos: List<PhotoSource>): DepartureViewState = copy(
    departurePhotoData = departurePhotoData.copy(photos = photos),
)

internal fun DraftData.DraftDepartureData.toFormParams(
    availableCountries: List<CountryWithAirports>,
): DepartureFormParams {
    // The airport is searched only inside the matched country. A known country code with an
    // airport code outside that country gives the country and a null airport, and an unknown
    // country code makes both null.
    val country = availableCountries.firstOrNull { it.country.alpha2Code == countryAlpha2Code }
    val airport = country?.airports?.firstOrNull { it.iata == airportIata }
    return DepartureFormParams(
        method = method,
        date = date,
        countryWithAirports = country,
        airport = airport,
    )
}

/**
 * Inverse of toFormParams: objects are reduced back to their codes, and a missing country or
 * airport becomes a null code.
 */
internal fun DepartureFormParams.toDepartureData() = DraftData.DraftDepartureData(
    method = method,
    date = date,
    countryAlpha2Code = countryWithAirports?.country?.alpha2Code,
    airportIata = airport?.iata,
)

/**
 * The flight method needs a departure location only in the hybrid flow. With no departure proof,
 * no travel types are offered.
 */
internal fun Order.toFormMetadata(availableCountries: List<CountryWithAirports>) =
    DepartureFormMetadata(
        availableMethods = findTripExpectedExit()?.travelTypeOptions.orEmpty(),
        requireDepartureLocationForFlightMethod = isHybridFlow(),
        availableCountries = availableCountries,
    )

/**
 * Uses the same matching as toFormParams, with values read from the trip's expected exit. With no
 * expected exit, date, country and airport are all null, while method still comes from travelType.
 */
internal fun Order.toDepartureFormParams(availableCountries: List<CountryWithAirports>) =
    DepartureFormParams(
        method = travelType,
        date = findTripExpectedExit()?.data?.expectedExitDate,
        countryWithAirports = availableCountries.firstOrNull { it.country.alpha2Code == findTripExpectedExit()?.data?.countryAlpha2Code },
        airport = availableCountries.firstOrNull { it.country.alpha2Code == findTripExpectedExit()?.data?.countryAlpha2Code }?.airports?.firstOrNull { it.iata == findTripExpectedExit()?.data?.airportIata },
    )

/**
 * For example, exits {CAR: exit with two images, TRAIN: null} give photosByMethod {CAR: two
 * images, TRAIN: empty} and photoRequired true. With method TRAIN or null, the photo list is
 * empty.
 */
internal fun Order.toPhotoData(departureMethod: TravelTypeOption?) = DeparturePhotoData(
    photosByMethod = travelExits.mapValues { it.value?.images.orEmpty() },
    photoRequired = travelExits.values.any { it != null },
    photos = departureMethod?.let { travelExits[it]?.images }.orEmpty(),
)
