/*
 * Models one proof item and passes it between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and the CREATOR companion rebuilds them in that same order,
 * with an int flag in front of each nullable field. Derived views turn the stored select options
 * into document-type or travel-type choices, and getSortedOptions orders document choices with
 * ProofOrderComparator.
 */
package app.proof

import android.os.Parcel
import android.os.Parcelable
import app.model2.PhotoSource
import app.options.DocumentTypeOption
import app.options.SelectOption
import io.brarorix.pie.common.domain.model.proof.ProofScope
import io.brarorix.pie.common.domain.model.proof.SubmissionTimeFrame
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import io.brarorix.pie.common.domain.model.proof.option.toTravelTypeOption

data class Proof(
    val id: String,
    val ownerId: String,
    val type: ProofType,
    val status: ProofStatus,
    val scope: ProofScope,
    val isGeoLocationRequired: Boolean,
    private val fulfillAtHome: Boolean,
    val selectOptions: List<SelectOption>?,
    val sortingOrder: Int?,
    val submissionTimeFrame: SubmissionTimeFrame?,
    val data: ProofData?
) : Parcelable {

    /**
     * Empty when data or its image list is null; otherwise each URL becomes a PhotoUrl, in the
     * same order.
     */
    val images: List<PhotoSource>
        get() = data?.imageUrls?.map { PhotoSource.PhotoUrl(it) } ?: emptyList()

    /**
     * When the flag is true, every converted option is kept. Otherwise only options with the
     * passport key are kept and an other-expand option is appended, so a null selectOptions still
     * yields that single option.
     */
    fun getSortedOptions(isCanDocumentProofGeneral: Boolean): List<DocumentTypeOption> {
        val allOptions = selectOptions.orEmpty().map(DocumentTypeOption.DocumentTypeOptionFactory::fromSelectOption)

        val result = mutableListOf<DocumentTypeOption>()

        if (isCanDocumentProofGeneral) {
            result += allOptions
        } else {
            // Only passport options are offered, followed by the default option
            result += allOptions.filter {
                it.getKey() == "proofs.document_type.passport"
            }

            result += DocumentTypeOption.DocumentTypeOptionFactory.createOtherExpandOption()
        }

        // sortedWith is stable, so options with equal origin keep the order in which they were
        // added; passport options then stay ahead of the appended option.
        return result.sortedWith(ProofOrderComparator())
    }

    /**
     * Throws IllegalArgumentException if any select option cannot be converted to a travel type.
     */
    val travelTypeOptions: List<TravelTypeOption>
        get() = selectOptions?.map { requireNotNull(it.toTravelTypeOption()) } ?: emptyList()

    /**
     * Combines the NEW and CHANGE_REQUEST checks that isNew and isChangeRequested make separately.
     */
    val needsAction: Boolean
        get() = status == ProofStatus.NEW || status == ProofStatus.CHANGE_REQUEST

    fun isNew(): Boolean = status == ProofStatus.NEW
    fun isChangeRequested(): Boolean = status == ProofStatus.CHANGE_REQUEST
    fun shouldFulfillAtHome(): Boolean = fulfillAtHome

    override fun describeContents() = 0

    /**
     * Each nullable field gets a presence flag. For example, two select options write 1, then 2,
     * then both payloads, while a null list writes only 0. Booleans go out as 1 or 0 ints and
     * enums go out by name.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(ownerId)
        type.writeToParcel(out, flags)
        out.writeString(status.name)
        out.writeString(scope.name)
        out.writeInt(if (isGeoLocationRequired) 1 else 0)
        out.writeInt(if (fulfillAtHome) 1 else 0)
        selectOptions?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach { option ->
                option.writeToParcel(out, flags)
            }
        } ?: out.writeInt(0)
        sortingOrder?.let {
            out.writeInt(1)
            out.writeInt(sortingOrder)
        } ?: out.writeInt(0)
        submissionTimeFrame?.let {
            out.writeInt(1)
            out.writeString(submissionTimeFrame.name)
        } ?: out.writeInt(0)
        data?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    class ProofOrderComparator : Comparator<DocumentTypeOption> {
        override fun compare(o1: DocumentTypeOption, o2: DocumentTypeOption): Int {
            return compareValues(o1.getOrigin(), o2.getOrigin())
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<Proof> {
        override fun createFromParcel(parcel: Parcel): Proof {
            return Proof(
                parcel.readString()!!,
                parcel.readString()!!,
                ProofType.CREATOR.createFromParcel(parcel),
                ProofStatus.valueOf(parcel.readString()!!),
                ProofScope.valueOf(parcel.readString()!!),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else (0 until parcel.readInt()).map {
                    SelectOption.CREATOR.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else SubmissionTimeFrame.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else ProofData.createFromParcel(parcel),
            )
        }

        override fun newArray(size: Int): Array<Proof?> {
            return arrayOfNulls<Proof?>(size)
        }
    }
}
