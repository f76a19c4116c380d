/*
 * Progress summary of proof steps for one order, parcelled by hand. Writing and reading must
 * follow the same field order and encoding: counts as ints, booleans as 0/1 ints, timeFrame by
 * constant name, and steps as a size followed by each parcelable. Region and flowType are
 * delegated to their own creators, and flowType is preceded by a 0/1 presence flag. Changing one
 * side alone shifts every later read.
 */
package proof.section

import android.os.Parcel
import android.os.Parcelable
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.order.EvvaVoType
import io.brarorix.pie.common.domain.model.proof.SubmissionTimeFrame
import io.brarorix.pie.common.domain.model.step.Step
import java.util.ArrayList

data class StepsSection(
    val completed: Int,
    val total: Int,
    val isCompleted: Boolean,
    val requiresLocationVerification: Boolean,
    val isHighlighted: Boolean,
    val anyStepRejected: Boolean,
    val orderId: String,
    val timeFrame: SubmissionTimeFrame,
    val steps: List<Step>,
    val region: Region,
    val flowType: EvvaVoType?
) : BaseSection() {

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android reads.
     */
    companion object CREATOR : Parcelable.Creator<StepsSection> {
        override fun createFromParcel(parcel: Parcel): StepsSection =
            StepsSection(
                completed = parcel.readInt(),
                total = parcel.readInt(),
                isCompleted = parcel.readInt() != 0,
                requiresLocationVerification = parcel.readInt() != 0,
                isHighlighted = parcel.readInt() != 0,
                anyStepRejected = parcel.readInt() != 0,
                orderId = parcel.readString()!!,
                timeFrame = SubmissionTimeFrame.valueOf(parcel.readString()!!),
                steps = parcel.readInt().let { size ->
                    ArrayList<Step>(size).apply {
                        repeat(size) {
                            // For two steps, the parcel holds 2 followed by two parcelables, so
                            // repeat reads exactly two; a null entry fails at !!.
                            add(parcel.readParcelable<Step>(StepsSection::class.java.classLoader)!!)
                        }
                    }
                },
                region = Region.CREATOR.createFromParcel(parcel),
                flowType = if (parcel.readInt() == 0) null else EvvaVoType.CREATOR.createFromParcel(parcel)
            )

        override fun newArray(size: Int): Array<StepsSection?> {
            return arrayOfNulls(size)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(completed)
        out.writeInt(total)
        out.writeInt(if (isCompleted) 1 else 0)
        out.writeInt(if (requiresLocationVerification) 1 else 0)
        out.writeInt(if (isHighlighted) 1 else 0)
        out.writeInt(if (anyStepRejected) 1 else 0)
        out.writeString(orderId)
        // The constant name goes back through valueOf, so writer and reader need the same
        // SubmissionTimeFrame constants.
        out.writeString(timeFrame.name)
        out.writeInt(steps.size)
        for (step in steps) {
            out.writeParcelable(step, flags)
        }
        region.writeToParcel(out, flags)
        // The flag tells the reader whether to call EvvaVoType.CREATOR at all; without it, a null
        // could not be told apart from encoded data.
        if (flowType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            flowType.writeToParcel(out, flags)
        }
    }
}
