package api.response

import com.google.gson.annotations.SerializedName

/**
 * DTO for the order refundable-to-location response.
 */
data class OrderRefundableToLocationResponse(
    @SerializedName("is_refundable_to_location")
    val isRefundable: Boolean?
)
