/*
 * Groups a departure's travel method, date and photos with an optional country and airport, either
 * of which may be null.
 */
package app.proof

import app.model2.PhotoSource
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import java.time.LocalDate

data class DepartureData(
    val method: TravelTypeOption,
    val date: LocalDate,
    val photos: List<PhotoSource>,
    val country: Country?,
    val airport: Airport?
)
