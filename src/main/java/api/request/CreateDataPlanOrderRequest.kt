/*
 * Wraps a DataPlanOrderRequest under the "data_plan_order" JSON key, and the companion factory
 * builds both layers in one call.
 */
package api.request

import com.google.gson.annotations.SerializedName

class CreateDataPlanOrderRequest(@SerializedName("data_plan_order") private val dataPlanOrder: DataPlanOrderRequest) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateDataPlanOrderRequest) return false
        if (dataPlanOrder != other.dataPlanOrder) return false
        return true
    }

    override fun hashCode(): Int {
        return dataPlanOrder.hashCode()
    }

    override fun toString(): String {
        return "CreateDataPlanOrderRequest(dataPlanOrder=$dataPlanOrder)"
    }

    companion object {
        /**
         * eSimId may be null and is handed to the inner request unchanged.
         */
        fun createDataPlanOrderRequest(dataPlanId: String, startDate: String, eSimId:String?): CreateDataPlanOrderRequest {
            return CreateDataPlanOrderRequest(DataPlanOrderRequest(dataPlanId,startDate, eSimId))
        }
    }
}
