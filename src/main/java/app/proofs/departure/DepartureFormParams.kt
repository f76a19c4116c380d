/*
 * Holds the departure form's current answers as a Parcelable value, with each field null until it
 * is chosen.
 */
package app.proofs.departure

import android.os.Parcelable
import app.proof.Airport
import app.proof.CountryWithAirports
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import java.time.LocalDate
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepartureFormParams(
    val method: TravelTypeOption? = null,
    val date: LocalDate? = null,
    val countryWithAirports: CountryWithAirports? = null,
    val airport: Airport? = null,
) : Parcelable {
    val isFlightMethod: Boolean
        get() = method == TravelTypeOption.FLIGHT

    /**
     * The chosen airport is kept only when the same country is set again. Any other country,
     * including null, clears the airport, so it can't point to another country's airport.
     */
    fun withCountryWithAirports(newCountryWithAirports: CountryWithAirports?): DepartureFormParams {
        return copy(
            countryWithAirports = newCountryWithAirports,
            airport = airport.takeIf { newCountryWithAirports == countryWithAirports },
        )
    }
}
