/*
 * Holds one decoded JSON object with expiration_date, status and badge, all kept as raw strings.
 * Gson leaves a field null when its key is missing. Equality and hashing cover all three fields,
 * so two decoded copies with the same values compare equal.
 */
package app.claims

import com.google.gson.annotations.SerializedName

class AlreVexResponse {
    @SerializedName("expiration_date")
    val expirationDate: String? = null

    @SerializedName("status")
    val status: String? = null

    @SerializedName("badge")
    val badge: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlreVexResponse) return false

        if (expirationDate != other.expirationDate) return false
        if (status != other.status) return false
        if (badge != other.badge) return false

        return true
    }

    /**
     * Null fields hash as 0, so with all three null the result is 0.
     */
    override fun hashCode(): Int {
        var result = expirationDate?.hashCode() ?: 0
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (badge?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AlreVexResponse(" +
            "expirationDate=$expirationDate, " +
            "status=$status, " +
            "badge=$badge" +
            ")"
    }
}
