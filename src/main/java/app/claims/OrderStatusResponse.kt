/*
 * Holds an order status as a code and a human-readable description. Both are nullable strings
 * decoded by Gson, with value equality over the pair.
 */
package app.claims

import com.google.gson.annotations.SerializedName

class OrderStatusResponse {
    @SerializedName("code")
    val code: String? = null

    @SerializedName("description")
    val description: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderStatusResponse) return false

        if (code != other.code) return false
        if (description != other.description) return false

        return true
    }

    /**
     * With code "a" and no description, the hash is 97 times 31, which is 3007.
     */
    override fun hashCode(): Int {
        var result = code?.hashCode() ?: 0
        result = 31 * result + (description?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OrderStatusResponse(" +
            "code=$code, " +
            "description=$description" +
            ")"
    }
}
