package app.wallet.mapper2

import api.mapping.formatUtcDate
import api.mapping.parseUtcDate
import app.order.OrderEntity
import app.proof.Proof
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.order.EvvaVoType
import order.Order
import order.OrderStatus

/**
 * Throws if either timestamp is missing or fails to parse, or if status or region names no enum
 * constant; a null flowType, counter, alreVex, property or suggestedAction stays null.
 */
fun OrderEntity.toDomain(proofsNeededToSubmit: List<Proof>): Order = Order(
    id = id,
    shortCode = shortCode,
    status = OrderStatus.valueOf(status),
    statusDescription = statusDescription,
    createdAt = requireNotNull(createdAt?.parseUtcDate),
    expiresAt = requireNotNull(expiresAt?.parseUtcDate),
    name = name,
    userRequestedReview = userRequestedReview,
    proofsNeededToSubmit = proofsNeededToSubmit,
    preApproved = preApproved,
    counter = counter?.toDomain(),
    eligibleForAlreVex = eligibleForAlreVex,
    alreVex = alreVex?.toDomain(),
    flowType = flowType?.let { EvvaVoType.valueOf(it) },
    property = this.orderProperty?.toDomain(),
    totalAmount = this.totalAmount,
    refundAmount = this.refundAmount,
    region = Region.valueOf(this.region),
    suggestedAction = this.suggestedAction?.toDomain()
)

fun Order.toDto(): OrderEntity = OrderEntity(
    id = id,
    shortCode = shortCode,
    status = status.name,
    statusDescription = statusDescription,
    createdAt = createdAt.formatUtcDate,
    expiresAt = expiresAt.formatUtcDate,
    name = name,
    userRequestedReview = userRequestedReview,
    proofsNeededToSubmit = proofsNeededToSubmit.map { it.id },
    preApproved = preApproved,
    counter = counter?.toDto(),
    eligibleForAlreVex = eligibleForAlreVex,
    alreVex = alreVex?.toDto(),
    flowType = flowType?.name,
    orderProperty = property?.toDto(),
    totalAmount = this.totalAmount,
    refundAmount = this.refundAmount,
    region = this.region.name,
    suggestedAction = this.suggestedAction?.toDto()
)
