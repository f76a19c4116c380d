package api.request

import com.google.gson.annotations.SerializedName

/**
 * Request body naming the charity to donate to by its id.
 */
data class DonateRequest(
        @SerializedName("charity_id") val charityId: String)
