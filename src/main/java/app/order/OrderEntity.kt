/*
 * Immutable value holding one order's fields, with amounts and timestamps kept as strings and the
 * nested counter, AlreVex, property and suggested-action objects all nullable; as a data class it
 * compares by value and supports copy.
 */
package app.order

data class OrderEntity(
    val id: String,
    val shortCode: String,
    val status: String,
    val statusDescription: String?,
    val createdAt: String?,
    val expiresAt: String?,
    val name: String,
    val userRequestedReview: Boolean,
    val proofsNeededToSubmit: List<String>,
    val preApproved: Boolean,
    val counter: PieCounterObject?,
    val eligibleForAlreVex: Boolean,
    val alreVex: AlreVexObject?,
    val flowType: String?,
    val orderProperty: OrderPropertyObject?,
    val totalAmount: String,
    val refundAmount: String,
    val region: String,
    val suggestedAction: SuggestedActionObject?
)
