/*
 * Turns a badge network response into an AlreVex, requiring an expiration date, status and badge,
 * and handing any missing one to throwInvalidField.
 */
package app.mapping

import api.mapping.parseLocalDate
import api.mapping.throwInvalidField
import app.claims.AlreVexResponse
import order.AlreVex
import order.RefundStatus

fun AlreVexResponse.mapBadge(): AlreVex {
    // All required fields are checked before the date is parsed
    val dateString = expirationDate ?: throwInvalidField(
        response = this,
        fieldName = "expirationDate",
        value = expirationDate,
    )
    val statusValue = status ?: throwInvalidField(
        response = this,
        fieldName = "status",
        value = status,
    )
    val badgeValue = badge ?: throwInvalidField(
        response = this,
        fieldName = "badge",
        value = badge,
    )
    // requireNotNull throws IllegalArgumentException when the date string does not parse with the
    // yyyy-MM-dd pattern.
    return AlreVex(
        expirationDate = requireNotNull(
            dateString.parseLocalDate("yyyy-MM-dd")
        ),
        status = RefundStatus.fromRawValue(statusValue),
        badge = badgeValue
    )
}
