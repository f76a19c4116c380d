/*
 * Bundles several proofs under one customs stamp section into one step. Its flags are true when
 * any proof matches, and its sequence, time frame and scope come from the first proof that
 * supplies them. All derived values are computed once, when the group is built. It goes into a
 * Parcel as region, proof count, each proof, then section, and StepGroupCreator must read back in
 * that same order. Equality and hashing use only region, proofs and section, because every other
 * field follows from them.
 */
package io.brarorix.pie.common.domain.model.step

import android.os.Parcel
import android.os.Parcelable

import app.proof.Proof
import app.proof.ProofStatus

import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.proof.ProofScope

import proof.section.CustomsStampSection

class StepGroup(
    override val region: Region,
    val proofs: List<Proof>,
    override val type: CustomsStampSection,
) : Step() {

    override val isPending = proofs.any { it.needsAction }
    override val isChangeRequest: Boolean = proofs.any { it.status == ProofStatus.CHANGE_REQUEST }
    /**
     * Takes the first non-null time frame in list order, so a proof with a null time frame does
     * not hide one from a later proof.
     */
    override val timeFrame = proofs.firstNotNullOfOrNull { it.submissionTimeFrame }
    /**
     * An empty list or a null sortingOrder on the first proof gives 0, so such a group sorts
     * before any group with a positive sequence.
     */
    override val sequence: Int = proofs.firstOrNull()?.sortingOrder ?: 0
    /**
     * first() throws NoSuchElementException on an empty list, so a group can only be built with at
     * least one proof.
     */
    override val scope: ProofScope = proofs.first().scope
    override val isSubmittable = proofs.any { it.shouldFulfillAtHome() }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        region.writeToParcel(out, flags)
        out.writeInt(proofs.size)
        proofs.forEach { it.writeToParcel(out, flags) }
        type.writeToParcel(out, flags)
    }

    override fun compareTo(other: Step): Int = sequence.compareTo(other.sequence)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepGroup) return false

        if (region != other.region) return false
        if (proofs != other.proofs) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = region.hashCode()
        result = 31 * result + proofs.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String =
        "StepGroup(region=$region, proofs=$proofs, type=$type)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepGroup> = StepGroupCreator()
    }

    class StepGroupCreator : Parcelable.Creator<StepGroup> {
        override fun createFromParcel(parcel: Parcel): StepGroup {
            val region = Region.CREATOR.createFromParcel(parcel)
            // The count written in writeToParcel tells how many Proof records follow. For example,
            // a count of 2 reads two proofs and then the section.
            val size = parcel.readInt()
            val proofs = ArrayList<Proof>(size)
            repeat(size) { proofs.add(Proof.CREATOR.createFromParcel(parcel)) }
            return StepGroup(
                region,
                proofs,
                CustomsStampSection.CREATOR.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<StepGroup>(size)
    }
}
