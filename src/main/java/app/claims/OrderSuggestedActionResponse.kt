package app.claims

import yf.c_2

/**
 * This has the same shape as OrderStatusResponse but is a distinct type, so the two never compare
 * equal even with identical fields.
 */
internal class OrderSuggestedActionResponse {
    @c_2("code")
    val code: String? = null

    @c_2("instructions")
    val instructions: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderSuggestedActionResponse) return false

        if (code != other.code) return false
        if (instructions != other.instructions) return false

        return true
    }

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
