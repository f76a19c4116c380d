/*
 * Wraps a single proof as a step. Every Step property is copied from that proof when the item is
 * built, and a missing sortingOrder becomes 0. It goes into a Parcel as region, then proof, and
 * StepItemCreator reads them back in that order. Equality and hashing use only region and proof.
 */
package io.brarorix.pie.common.domain.model.step

import android.os.Parcel
import android.os.Parcelable

import app.proof.Proof
import app.proof.ProofStatus

import io.brarorix.pie.common.domain.model.Region

/**
 * Step of arbitrary type.
 */
class StepItem(override val region: Region, val proof: Proof) : Step(), Parcelable {

    override val isPending: Boolean = proof.needsAction
    override val isChangeRequest: Boolean = proof.status == ProofStatus.CHANGE_REQUEST
    override val type = proof.type
    override val timeFrame = proof.submissionTimeFrame
    override val sequence: Int = proof.sortingOrder ?: 0
    override val scope = proof.scope
    override val isSubmittable = proof.shouldFulfillAtHome()

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        region.writeToParcel(out, flags)
        proof.writeToParcel(out, flags)
    }

    /**
     * Ordering uses only sequence, so two different items with equal sequences compare as 0 while
     * equals returns false. For example, sequences 3 and 5 give a negative result.
     */
    override fun compareTo(other: Step): Int = sequence.compareTo(other.sequence)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepItem) return false

        if (region != other.region) return false
        if (proof != other.proof) return false

        return true
    }

    override fun hashCode(): Int {
        var result = region.hashCode()
        result = 31 * result + proof.hashCode()
        return result
    }

    override fun toString(): String =
        "StepItem(region=$region, proof=$proof)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepItem> = StepItemCreator()
    }

    class StepItemCreator : Parcelable.Creator<StepItem> {
        override fun createFromParcel(parcel: Parcel): StepItem {
            return StepItem(
                Region.CREATOR.createFromParcel(parcel),
                Proof.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<StepItem>(size)
    }
}
