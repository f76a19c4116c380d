/*
 * Maps AlreVex between domain and object forms, converting the date and refund status to and from
 * strings.
 */
package app.wallet.mapper2

import api.mapping.formatLocalDate
import api.mapping.parseLocalDate
import app.order.AlreVexObject
import order.AlreVex
import order.RefundStatus

/**
 * Throws if the date does not parse or if status names no RefundStatus constant.
 */
fun AlreVexObject.toDomain(): AlreVex = AlreVex(
    expirationDate = requireNotNull(expirationDate.parseLocalDate()),
    status = RefundStatus.valueOf(status),
    badge = this.badge
)

fun AlreVex.toDto(): AlreVexObject = AlreVexObject(
    expirationDate = requireNotNull(this.expirationDate.formatLocalDate()),
    status = this.status.name,
    badge = this.badge
)
