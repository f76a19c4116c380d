/*
 * Inner user object of the account body: a currency code, an optional type and a free-form details
 * map, each bound to its JSON key by Gson.
 */
package api.request

import com.google.gson.annotations.SerializedName

class CreateTranferwiseAccountUserRequest(
    @SerializedName("currency") private val currency: String,
    @SerializedName("type") private val type: String?,
    @SerializedName("details") private val details: Map<String, Any?>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateTranferwiseAccountUserRequest) return false

        if (currency != other.currency) return false
        if (type != other.type) return false
        if (details != other.details) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currency.hashCode()
        // A null type adds 0 to the hash, which agrees with equals treating two null types as
        // equal.
        result = 31 * result + (type?.hashCode() ?: 0)
        result = 31 * result + details.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreateTranferwiseAccountUserRequest(currency=$currency, type=$type, details=$details)"
    }
}
