package app.dataplan

import com.google.gson.annotations.SerializedName

/**
 * Matches the top-level data_plan_order key; dataPlanOrder is null when it's absent.
 */
data class CreateDataPlanOrderResponseV2(
    @SerializedName("data_plan_order")
    val dataPlanOrder: DataPlanOrderResponseV2?
)
