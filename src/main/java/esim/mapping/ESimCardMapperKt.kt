/*
 * Turns an ESimCardResponse into an ESimCard, or into null when any needed field is missing or
 * invalid. Fields are checked in order and the first failure returns at once, so later fields are
 * neither checked nor reported. Dates are parsed from yyyy-MM-dd text, and the status text is
 * matched to a PlanStatus. An out-of-range usedDataPercentage is replaced rather than rejected.
 */
package esim.mapping

import api.mapping.parseLocalDate
import api.mapping.reportInvalidValue
import api.mapping.requireValue
import app.dataplan.ESimCardResponse
import esim.model.PlanStatus
import io.brarorix.pie.common.domain.model.esim.ESimCard

/**
 * Matching ignores case, so "ACTIVE" and "active" both give ACTIVE, while null or any other text
 * gives null.
 */
private fun String?.toESimStatus(): PlanStatus? {
    return when (this?.lowercase()) {
        "not_active" -> PlanStatus.NOT_ACTIVE
        "active" -> PlanStatus.ACTIVE
        "expired" -> PlanStatus.EXPIRED
        "not_installed" -> PlanStatus.NOT_INSTALLED
        else -> null
    }
}

internal fun ESimCardResponse.toESimCard(): ESimCard? {
    val eSimCardId = requireValue(id, "id", this) ?: return null
    val iccId = requireValue(iccid, "iccid", this) ?: return null
    val activationCode = requireValue(manualActivationCode, "manualActivationCode", this) ?: return null
    val regionName = requireValue(regionName, "regionName", this) ?: return null
    val regionCode = requireValue(regionCode, "regionCode", this) ?: return null
    val qrCodeUrl = requireValue(qrCode, "qrCode", this) ?: return null
    // When startDate is null or parseLocalDate returns null, reportInvalidValue gets the raw value
    // and the result is null, which the next line turns into a null card. endDate below works the
    // same way.
    val startDate = startDate?.parseLocalDate("yyyy-MM-dd") ?: reportInvalidValue("startDate", this, startDate).let { null }
    if (startDate == null) return null
    val endDate = endDate?.parseLocalDate("yyyy-MM-dd") ?: reportInvalidValue("endDate", this, endDate).let { null }
    if (endDate == null) return null
    val dataLimit = requireValue(formattedDataLimitInGb, "formattedDataLimitInGb", this) ?: return null
    val remainingDataLimitInGb = requireValue(
        formattedRemainingDataLimitInGb,
        "formattedRemainingDataLimitInGb",
        this
    ) ?: return null

    val usedDataLimitInGb = requireValue(formattedUsedDataLimitInGb, "formattedDataLimitInGb", this) ?: return null
    // A percentage outside 0..100 is reported and replaced by 0
    val usedDataPercentage = requireValue(usedDataPercentage, "usedDataPercentage", this)?.run {
        // Example: 100 is kept because the range is inclusive, while 101 or -1 falls to the else
        // branch.
        val value = toInt()
        if (value in 0..100) {
            value
        } else {
            reportInvalidValue("usedDataPercentage", this@toESimCard, this@toESimCard.usedDataPercentage)
            0
        }
    } ?: return null
    // An unrecognised status such as "pending" is reported with its raw text, and .let { null }
    // keeps the chain null so the card is dropped.
    val eSimStatus = status.toESimStatus() ?: reportInvalidValue("status", this, status).let { null } ?: return null
    return ESimCard(
        id = eSimCardId,
        iccid = iccId,
        lpaActivationCode = activationCode,
        regionName = regionName,
        regionCode = regionCode,
        qrCode = qrCodeUrl,
        startDate = startDate,
        endDate = endDate,
        formattedDataLimitInGb = dataLimit,
        formattedRemainingDataLimitInGb = remainingDataLimitInGb,
        formattedUsedDataLimitInGb = usedDataLimitInGb,
        usedDataPercentage = usedDataPercentage,
        status = eSimStatus
    )
}
