/*
 * Converts a DataPlanResponse into an ESimDataPlan. Id, region name, data limit, price and
 * paymentRequired are checked in that order. The first value that requireValue returns as null
 * ends the mapping with null, so the later fields are never checked.
 */
package esim.mapping

import api.mapping.requireValue
import app.dataplan.DataPlanResponse
import io.brarorix.pie.common.domain.model.esim.ESimDataPlan

internal fun DataPlanResponse.toESimDataPlan(regionCode: String): ESimDataPlan? {
    val dataPlanId = requireValue(id, "id", this) ?: return null
    val regionName = requireValue(regionName, "regionName", this) ?: return null
    val dataLimit = requireValue(dataLimit, "formattedDataLimit", this) ?: return null
    val price = requireValue(price, "formattedPrice", this) ?: return null
    val paymentRequired = requireValue(paymentRequired, "paymentRequired", this) ?: return null
    // The region code comes from the caller, not the response, and strikedThroughPrice is copied
    // even when absent.
    return ESimDataPlan(
        id = dataPlanId,
        regionCode = regionCode,
        regionName = regionName,
        dataLimit = dataLimit,
        price = price,
        strikedThroughPrice = strikedThroughPrice,
        paymentRequired = paymentRequired
    )
}
