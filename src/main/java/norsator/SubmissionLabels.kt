/*
 * Resolves a StepsSection's time frame into three localized strings and passes them to
 * StepsSectionTextData in this order: region label, flow label, then time-frame label.
 */
package norsator

import android.content.Context
import proof.section.StepsSection
import proof.section.StepsSectionTextData

fun StepsSection.toLabels(context: Context): StepsSectionTextData = StepsSectionTextData(
    context.getString(
        timeFrame.regionLabelRes(region),
    ),
    context.getString(timeFrame.flowLabelRes(flowType)),
    context.getString(timeFrame.timeFrameLabelRes()),
)
