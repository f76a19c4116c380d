/*
 * Carries the plan id, start date and optional eSIM id of a data plan order, which Gson writes as
 * data_plan_id, start_date and esim_id.
 */
package api.request

import com.google.gson.annotations.SerializedName

/**
 * Every field is a plain string, and no parsing or validation happens here, so startDate goes out
 * exactly as given.
 */
class DataPlanOrderRequest(@SerializedName("data_plan_id") private val dataPlanId: String,
                           @SerializedName("start_date") private val startDate: String,
                           @SerializedName("esim_id") private val eSimId: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DataPlanOrderRequest) return false

        if (dataPlanId != other.dataPlanId) return false
        if (startDate != other.startDate) return false
        if (eSimId != other.eSimId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = dataPlanId.hashCode()
        result = 31 * result + startDate.hashCode()
        result = 31 * result + (eSimId?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DataPlanOrderRequest(dataPlanId=$dataPlanId, startDate=$startDate, eSimId=$eSimId)"
    }
}
