/*
 * Holds Parcelable settings for the departure form: the travel methods offered, whether the flight
 * method needs a departure location, and the selectable countries with airports. Every field
 * defaults to empty or false.
 */
package app.proofs.departure

import android.os.Parcelable
import app.proof.CountryWithAirports
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepartureFormMetadata(
    val availableMethods: List<TravelTypeOption> = emptyList(),
    val requireDepartureLocationForFlightMethod: Boolean = false,
    val availableCountries: List<CountryWithAirports> = emptyList(),
) : Parcelable
