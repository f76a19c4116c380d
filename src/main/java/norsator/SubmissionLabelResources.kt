/*
 * Maps each SubmissionTimeFrame to Android string resource IDs in three variants: a plain
 * time-frame label, a flow label chosen by the optional flow type, and a region label chosen by
 * the region.
 */
package norsator

import androidx.annotation.StringRes
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.order.EvvaVoType
import io.brarorix.pie.common.domain.model.proof.SubmissionTimeFrame
import yp.StringIds

@StringRes
fun SubmissionTimeFrame.timeFrameLabelRes(): Int = when (this) {
    SubmissionTimeFrame.ASAP -> StringIds.asap_time_frame_label
    SubmissionTimeFrame.WHEN_LEAVING -> StringIds.when_leaving_time_frame_label
    SubmissionTimeFrame.AT_HOME -> StringIds.at_home_time_frame_label
}

@StringRes
fun SubmissionTimeFrame.flowLabelRes(flowType: EvvaVoType?) = when (this) {
    SubmissionTimeFrame.ASAP ->
        if (flowType == EvvaVoType.HYBRID_FLOW) StringIds.asap_hybrid_flow_label
        else StringIds.asap_flow_label
    SubmissionTimeFrame.WHEN_LEAVING ->
        if (flowType == EvvaVoType.HYBRID_FLOW) StringIds.when_leaving_hybrid_flow_label
        else StringIds.when_leaving_flow_label
    SubmissionTimeFrame.AT_HOME -> StringIds.at_home_flow_label
}

@StringRes
fun SubmissionTimeFrame.regionLabelRes(region: Region): Int {
    return when (this) {
        SubmissionTimeFrame.ASAP -> StringIds.asap_region_label
        SubmissionTimeFrame.WHEN_LEAVING -> when (region) {
            // Only Norway gets its own when-leaving label; every other listed region, OTHER
            // included, shares the generic one.
            Region.NO -> StringIds.when_leaving_norway_label
            Region.DK,
            Region.SE,
            Region.JP,
            Region.FI,
            Region.AT,
            Region.NL,
            Region.OTHER -> StringIds.when_leaving_region_label
        }
        SubmissionTimeFrame.AT_HOME -> StringIds.at_home_region_label
    }
}
