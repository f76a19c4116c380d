package api.response

import yf.c_2

/**
 * DTO for the order refundable-to-location response.
 */
data class OrderRefundableToLocationResponse(
    @c_2("is_refundable_to_location")
    val isRefundable: Boolean?
)
