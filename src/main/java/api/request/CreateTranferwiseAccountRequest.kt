/*
 * Builds a two-layer account body, with currency, type and details nested under a "user" key, and
 * the companion factory does both layers in a single call.
 */
package api.request

import com.google.gson.annotations.SerializedName

class CreateTranferwiseAccountRequest(
    @SerializedName("user") private val user: CreateTranferwiseAccountUserRequest
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateTranferwiseAccountRequest) return false
        if (user != other.user) return false
        return true
    }

    override fun hashCode(): Int {
        return user.hashCode()
    }

    override fun toString(): String {
        return "CreateTranferwiseAccountRequest(user=$user)"
    }


    companion object {
        /**
         * A null params map becomes an empty map, so details is never null, while a null type is
         * passed through as it is.
         */
        fun createTranferwiseAccountRequest(
            currencyCode: String,
            type: String?,
            params: Map<String, Any?>?
        ) =
            CreateTranferwiseAccountRequest(
                CreateTranferwiseAccountUserRequest(
                    currencyCode,
                    type,
                    params ?: mapOf()
                )
            )
    }


}
