/*
 * Carries a suggested next step for an order: an action code plus instruction text. Both are
 * nullable and are compared together for equality.
 */
package app.claims

import com.google.gson.annotations.SerializedName

class OrderSuggestedActionResponse {
    @SerializedName("code")
    val code: String? = null

    @SerializedName("instructions")
    val instructions: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderSuggestedActionResponse) return false

        if (code != other.code) return false
        if (instructions != other.instructions) return false

        return true
    }

    /**
     * Order matters: swapping the code and instructions values gives a different hash, because
     * only the first field is multiplied by 31.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (instructions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderSuggestedActionResponse(" +
            "code=$code, " +
            "instructions=$instructions" +
            ")"
    }
}
