package api.request

import com.google.gson.annotations.SerializedName

/**
 * Only the currency is required. The type and params may be null.
 */
data class RecipientRequirementsUserRequest(

        @SerializedName("currency") val currency: String,
        @SerializedName("type") val type: String?,
        @SerializedName("params") val params: RecipientRequirementsParams?)
