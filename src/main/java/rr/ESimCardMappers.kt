/*
 * Converts eSIM cards between stored entities and the domain ESimCard. The entities keep the start
 * and end dates as yyyy-MM-dd strings and the status as its enum name. Reading parses the dates
 * and can return null. Writing formats the dates back to text with the same pattern.
 */
package rr

import api.mapping.formatLocalDate
import api.mapping.parseLocalDate
import esim.model.PlanStatus
import io.brarorix.pie.common.domain.model.esim.ESimCard
import model.ESimCardEntity

/**
 * Returns null instead of a card when parseLocalDate gives null for either date; the end date is
 * tried only after the start date parses. PlanStatus.valueOf still throws on an unknown status
 * name.
 */
fun ESimCardEntity.toESimCard() = startDate.parseLocalDate("yyyy-MM-dd")?.let {
    endDate.parseLocalDate("yyyy-MM-dd")?.let { endDate ->
        ESimCard(
            id = id,
            iccid = iccid,
            lpaActivationCode = lpaActivationCode,
            regionName = regionName,
            regionCode = regionCode,
            qrCode = qrCode,
            startDate = it,
            endDate = endDate,
            formattedDataLimitInGb = formattedDataLimitInGb,
            formattedRemainingDataLimitInGb = formattedRemainingDataLimitInGb,
            formattedUsedDataLimitInGb = formattedUsedDataLimitInGb,
            usedDataPercentage = usedDataPercentage,
            status = PlanStatus.valueOf(status),
        )
    }
}

/**
 * When formatLocalDate gives null, the date falls back to an empty string, so the entity always
 * receives a string.
 */
fun ESimCard.toESimCardEntity() = ESimCardEntity(
    id = id,
    iccid = iccid,
    lpaActivationCode = lpaActivationCode,
    regionName = regionName,
    regionCode = regionCode,
    qrCode = qrCode,
    startDate = startDate.formatLocalDate("yyyy-MM-dd") ?: "",
    endDate = endDate.formatLocalDate("yyyy-MM-dd") ?: "",
    formattedDataLimitInGb = formattedDataLimitInGb,
    formattedRemainingDataLimitInGb = formattedRemainingDataLimitInGb,
    formattedUsedDataLimitInGb = formattedUsedDataLimitInGb,
    usedDataPercentage = usedDataPercentage,
    status = status.name,
)
