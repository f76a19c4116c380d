package app.dataplan

import com.google.gson.annotations.SerializedName

/**
 * Matches the top-level data_plans key; the list and its entries may be null.
 */
data class DataPlansResponse(
    @SerializedName("data_plans")
    val dataPlans: List<DataPlanResponse?>?
)
