/*
 * Represents one order as Gson decodes it, nesting the status, counter, refund, property and
 * suggested-action objects defined alongside it. Every field is nullable and stays null when its
 * key is missing, so callers must handle absence, and the three Boolean flags are tri-state as a
 * result. Amounts and timestamps stay as unparsed strings. equals and hashCode cover all seventeen
 * fields and use the nested classes' own value equality.
 */
package app.claims

import com.google.gson.annotations.SerializedName

class OrderResponse {
    @SerializedName("id")
    val id: String? = null

    @SerializedName("short_code")
    val shortCode: String? = null

    @SerializedName("created_at")
    val createdAt: String? = null

    @SerializedName("expires_at")
    val expiresAt: String? = null

    @SerializedName("status")
    val status: OrderStatusResponse? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("user_requested_review")
    val userRequestedReview: Boolean? = null

    @SerializedName("pre_approved")
    val preApproved: Boolean? = null

    /**
     * Decoded from the JSON key eligible_for_rapid_refund.
     */
    @SerializedName("eligible_for_rapid_refund")
    val eligibleForAlreVex: Boolean? = null

    @SerializedName("pie_counter")
    val pieCounter: PieCounterResponse? = null

    /**
     * Decoded from the rapid_refund object, not from a key named after the property.
     */
    @SerializedName("rapid_refund")
    val alreVex: AlreVexResponse? = null

    /**
     * Read from proof_flow_type and kept as a raw string; it is not mapped to an enum here.
     */
    @SerializedName("proof_flow_type")
    val evvaVoType: String? = null

    /**
     * List equality in equals is element-wise and order-sensitive, so the same ids in a different
     * order make two orders unequal.
     */
    @SerializedName("proofs_needed_to_submit_ids")
    val proofsNeededToSubmitIds: List<String>? = null

    @SerializedName("property")
    val property: OrderPropertyResponse? = null

    /**
     * Amounts stay as the text sent, with no numeric parsing here, so parse them before doing
     * arithmetic.
     */
    @SerializedName("total_amount")
    val totalAmount: String? = null

    @SerializedName("refund_amount")
    val refundAmount: String? = null

    @SerializedName("suggested_action")
    val suggestedAction: OrderSuggestedActionResponse? = null

    /**
     * Compares field by field and returns false at the first mismatch. Nested values compare
     * through their own overridden equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderResponse) return false

        if (id != other.id) return false
        if (shortCode != other.shortCode) return false
        if (createdAt != other.createdAt) return false
        if (expiresAt != other.expiresAt) return false
        if (status != other.status) return false
        if (name != other.name) return false
        if (userRequestedReview != other.userRequestedReview) return false
        if (preApproved != other.preApproved) return false
        if (eligibleForAlreVex != other.eligibleForAlreVex) return false
        if (pieCounter != other.pieCounter) return false
        if (alreVex != other.alreVex) return false
        if (evvaVoType != other.evvaVoType) return false
        if (proofsNeededToSubmitIds != other.proofsNeededToSubmitIds) return false
        if (property != other.property) return false
        if (totalAmount != other.totalAmount) return false
        if (refundAmount != other.refundAmount) return false
        if (suggestedAction != other.suggestedAction) return false

        return true
    }

    /**
     * Folds all seventeen field hashes in declaration order with a multiplier of 31, and a null
     * field adds 0. An order with only id "a" set hashes to 97 times 31 to the sixteenth power,
     * with Int overflow wrapping.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (shortCode?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (expiresAt?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (userRequestedReview?.hashCode() ?: 0)
        result = 31 * result + (preApproved?.hashCode() ?: 0)
        result = 31 * result + (eligibleForAlreVex?.hashCode() ?: 0)
        result = 31 * result + (pieCounter?.hashCode() ?: 0)
        result = 31 * result + (alreVex?.hashCode() ?: 0)
        result = 31 * result + (evvaVoType?.hashCode() ?: 0)
        result = 31 * result + (proofsNeededToSubmitIds?.hashCode() ?: 0)
        result = 31 * result + (property?.hashCode() ?: 0)
        result = 31 * result + (totalAmount?.hashCode() ?: 0)
        result = 31 * result + (refundAmount?.hashCode() ?: 0)
        result = 31 * result + (suggestedAction?.hashCode() ?: 0)
        return result
    }

    /**
     * The pieCounter field is printed under the label counter.
     */
    override fun toString(): String {
        return "OrderResponse(" +
            "id=$id, " +
            "shortCode=$shortCode, " +
            "createdAt=$createdAt, " +
            "expiresAt=$expiresAt, " +
            "status=$status, " +
            "name=$name, " +
            "userRequestedReview=$userRequestedReview, " +
            "preApproved=$preApproved, " +
            "eligibleForAlreVex=$eligibleForAlreVex, " +
            "counter=$pieCounter, " +
            "alreVex=$alreVex, " +
            "evvaVoType=$evvaVoType, " +
            "proofsNeededToSubmitIds=$proofsNeededToSubmitIds, " +
            "property=$property, " +
            "totalAmount=$totalAmount, " +
            "refundAmount=$refundAmount, " +
            "suggestedAction=$suggestedAction" +
            ")"
    }
}
