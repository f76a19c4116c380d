/*
 * One entry of the data_plans list in DataPlansResponse; every field may be null.
 */
package app.dataplan

import com.google.gson.annotations.SerializedName

/**
 * Limit and prices come as already formatted strings, read from the formatted_ keys.
 */
data class DataPlanResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("region_name")
    val regionName: String?,
    @SerializedName("formatted_data_limit")
    val dataLimit: String?,
    @SerializedName("formatted_price")
    val price: String?,
    @SerializedName("formatted_striked_through_price")
    val strikedThroughPrice: String?,
    @SerializedName("payment_required")
    val paymentRequired: Boolean?
)
