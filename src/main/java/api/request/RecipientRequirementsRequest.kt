package api.request

import com.google.gson.annotations.SerializedName

data class RecipientRequirementsRequest(

        @SerializedName("user") val user: RecipientRequirementsUserRequest) {

    companion object Factory {
        fun create(currencyCode: String, type: String?, params: Map<String, Any>?): RecipientRequirementsRequest {
            // A null map gives a null params field. A non-null map is wrapped even when it is
            // empty.
            val recipientParams = if (params != null) RecipientRequirementsParams(params) else null
            val requestUser = RecipientRequirementsUserRequest(currencyCode, type, recipientParams)

            return RecipientRequirementsRequest(requestUser)
        }
    }

}
