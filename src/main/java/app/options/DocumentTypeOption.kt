/*
 * Models a document-type choice as a key, a value and an Origin category, usable as a Keyed item
 * and passable through a Parcel. The factory builds the fixed passport and grouping entries, or
 * maps a SelectOption to an option and derives its Origin from the key. writeToParcel and CREATOR
 * must handle the same three strings in the same order.
 */
package app.options

import android.os.Parcel
import android.os.Parcelable

class DocumentTypeOption(
    private val key: String,
    private val value: String,
    private val origin: Origin
) : Keyed, Parcelable {
    override fun getKey() = key

    fun getValue() = value

    fun getOrigin() = origin

    enum class Origin {
        PASSPORT,
        QR_CODE,
        NON_PASSPORT,
        GROUPING_TAG
    }

    override fun describeContents() = 0

    /**
     * Origin is written as its enum name so that createFromParcel can turn it back with valueOf.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(key)
        out.writeString(value)
        out.writeString(origin.name)
    }

    override fun equals(other: Any?) =
        when {
            this === other -> true
            other !is DocumentTypeOption -> false
            key != other.key -> false
            value != other.value -> false
            origin != other.origin -> false
            else -> true
        }

    /**
     * Combines the same three fields that equals compares, so equal options share a hash.
     */
    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + origin.hashCode()
        return result
    }

    override fun toString() = "DocumentTypeOption(key=$key, value=$value, origin=$origin)"

    companion object DocumentTypeOptionFactory {
        private val PASSPORT_KEYS = listOf(
            "proofs.document_type.passport",
            "proofs.document_type.ship_landing_with_passport"
        )

        fun createPassportOption() = DocumentTypeOption(
            key = "proofs.document_type.passport",
            value = "",
            origin = Origin.PASSPORT
        )

        fun createOtherExpandOption() = DocumentTypeOption(
            key = "proofs.document_type.other_expand",
            value = "1000",
            origin = Origin.GROUPING_TAG
        )

        /**
         * The key proofs.document_type.ship_landing_with_passport gives PASSPORT, and the QR-code
         * key gives QR_CODE. Any other key gives NON_PASSPORT. GROUPING_TAG is never produced
         * here.
         */
        fun fromSelectOption(option: SelectOption) = DocumentTypeOption(
            key = option.getKey(),
            value = option.getValue(),
            origin = when (option.getKey()) {
                in PASSPORT_KEYS -> Origin.PASSPORT
                "proofs.document_type.visit_japan_web_qr_code" -> Origin.QR_CODE
                else -> Origin.NON_PASSPORT
            }
        )

        @JvmField
        val CREATOR: Parcelable.Creator<DocumentTypeOption> = object : Parcelable.Creator<DocumentTypeOption> {
            // Reads the fields in writeToParcel order, and a null string makes the !! throw.
            override fun createFromParcel(parcel: Parcel) = DocumentTypeOption(
                key = parcel.readString()!!,
                value = parcel.readString()!!,
                origin = Origin.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<DocumentTypeOption>(size)
        }
    }
}
