package rr

import mapping.formatLocalDate
import mapping.parseLocalDate
import esim.model.PlanStatus
import io.brarorix.pie.common.domain.model.esim.ESimCard
import model.ESimCardEntity

/**
 * Returns null when either stored date does not parse; PlanStatus.valueOf throws on an unknown
 * status.
 */
fun ESimCardEntity.toESimCard() = parseLocalDate(startDate, "yyyy-MM-dd")?.let {
    // This endDate shadows the entity's string property inside the block.
    parseLocalDate(endDate, "yyyy-MM-dd")?.let { endDate ->
        ESimCard(
            id = id,
            iccid = iccid,
            lpaActivationCode = lpaActivationCode,
            regionName = regionName,
            regionCode = regionCode,
            qrCode = qrCode,
            startDate = it,
            endDate = endDate,
            totalDataLimitInGb = totalDataLimitInGb,
            remainingDataLimitInGb = remainingDataLimitInGb,
            usedDataLimitInGb = usedDataLimitInGb,
            usedDataPercentage = usedDataPercentage,
            status = PlanStatus.valueOf(status),
        )
    }
}

/**
 * A date that formats to null is stored as an empty string; if that later fails to parse,
 * toESimCard returns null for the whole card.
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
    totalDataLimitInGb = totalDataLimitInGb,
    remainingDataLimitInGb = remainingDataLimitInGb,
    usedDataLimitInGb = usedDataLimitInGb,
    usedDataPercentage = usedDataPercentage,
    status = status.name,
)
