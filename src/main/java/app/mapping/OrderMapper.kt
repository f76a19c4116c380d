/*
 * Converts order network responses into Order models, returning null for any order whose required
 * fields are absent or unparsable. The wrapper functions first map their proof responses into a
 * map keyed by proof id, then pass it to mapOrder, which resolves each order's needed-proof ids
 * against it. Optional parts such as counter directions, the badge and the suggested action are
 * mapped only when present, and exceptions from mapDirections or mapBadge are not caught here, so
 * they leave the whole call.
 */
package app.mapping

import api.mapping.parseUtcDate
import api.mapping.reportInvalidValue
import api.mapping.requireValue as requireField
import app.claims.OrderResponse
import app.claims.OrderWrapperResponse
import app.claims.OrdersWrapperResponse
import app.proof.Proof
import app.proof.ProofType
import app.proof2.toProof
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.order.EvvaVoType
import order.CounterAction
import order.Order
import order.OrderStatus
import order.SuggestedAction
import proofs.model.ProofResponse

fun OrderResponse.mapOrder(
    proofsById: Map<String, Proof>
): Order? {
    // Each required field goes through requireField; a null result ends mapping and yields a null
    // order.
    val id = requireField(this.id, "id", this)
        ?: return null
    val shortCode = requireField(this.shortCode, "short_code", this)
        ?: return null
    val orderStatusResponse = requireField(this.status, "status", this)
        ?: return null
    // An unknown status code is reported and the order is skipped
    val status = OrderStatus.fromRawValue(orderStatusResponse.code)
    if (status == null) {
        reportInvalidValue("status", this, orderStatusResponse)
        return null
    }
    val statusDescription = orderStatusResponse.description
    // Both steps must succeed: a missing created_at or a value that parseUtcDate cannot read
    // returns null.
    val createdAt = (
        requireField(this.createdAt, "created_at", this) ?: return null
    ).parseUtcDate ?: return null
    val expiresAt = (
        requireField(this.expiresAt, "expires_at", this) ?: return null
    ).parseUtcDate ?: return null
    val title = requireField(name, "name", this) ?: return null
    val isPendingReview = requireField(
        userRequestedReview, "user_requested_review", this
    ) ?: return null
    val isPayoutApproved = requireField(preApproved, "pre_approved", this)
        ?: return null
    val amount = requireField(totalAmount, "total_amount", this) ?: return null
    val refundAmount = requireField(this.refundAmount, "refund_amount", this)
        ?: return null
    val property = requireField(this.property, "property", this) ?: return null
    val countryIso3 = requireField(
        property.countryIso3, "property.countryIso3", this
    ) ?: return null
    // Ids with no matching proof and proofs of UNKNOWN type are silently dropped; a null id list
    // gives an empty list.
    val mappedProofsNeededToSubmit = proofsNeededToSubmitIds
        ?.mapNotNull { proofsById[it] }
        ?.filter { it.type != ProofType.UNKNOWN }
        ?: emptyList()
    val suggestedAction = this.suggestedAction
    val counterAction = suggestedAction?.code
    val instructions = suggestedAction?.instructions
    // One non-null part is enough: with no code but some instructions, the action holds
    // CounterAction.fromRawCode(null) and those instructions.
    val mappedSuggestedAction =
        if (counterAction != null || instructions != null) SuggestedAction(
            CounterAction.fromRawCode(counterAction),
            instructions
        )
        else null
    val directions = pieCounter?.mapDirections()
    // A missing eligibility flag is read as false rather than rejecting the order.
    val isEligibleForAlreVex = eligibleForAlreVex ?: false
    val alreVex = this.alreVex?.mapBadge()
    val evvaVoType = EvvaVoType.fromValue(this.evvaVoType)
    val mappedProperty = property.mapAddress()
    return Order(
        id = id,
        shortCode = shortCode,
        status = status,
        statusDescription = statusDescription,
        createdAt = createdAt,
        expiresAt = expiresAt,
        name = title,
        userRequestedReview = isPendingReview,
        proofsNeededToSubmit = mappedProofsNeededToSubmit,
        preApproved = isPayoutApproved,
        counter = directions,
        eligibleForAlreVex = isEligibleForAlreVex,
        alreVex = alreVex,
        flowType = evvaVoType,
        property = mappedProperty,
        totalAmount = amount,
        refundAmount = refundAmount,
        region = Region.fromCode(countryIso3),
        suggestedAction = mappedSuggestedAction
    )
}

/**
 * Proofs are mapped before the order so mapOrder can look them up; a missing order gives null.
 */
fun OrderWrapperResponse.mapOrderResponse(): Order? {
    val proofs = this.proofs.mapProofs()
        .associateBy { it.id }
    return requireField(order, "order", this)?.mapOrder(proofs)
}

/**
 * Null entries and orders that fail mapOrder are dropped, so the result can be shorter than the
 * response list.
 */
fun OrdersWrapperResponse.mapOrderList(): List<Order> {
    val proofsById = proofs.mapProofs()
        .associateBy { it.id }
    return orders?.mapNotNull { it?.mapOrder(proofsById) }
        ?: emptyList()
}

/**
 * A null list gives an empty list; with duplicate proof ids, associateBy in the callers keeps the
 * last one.
 */
fun List<ProofResponse?>?.mapProofs(): List<Proof> =
    this?.mapNotNull { response -> response?.toProof() }
        ?: emptyList()
