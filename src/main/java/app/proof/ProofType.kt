/*
 * Enumerates the kinds of proof, each paired with a proofName that find uses to resolve incoming
 * names. The enum is also Parcelable, so Proof can embed its type through ProofType.CREATOR.
 */
package app.proof

import android.os.Parcel
import android.os.Parcelable
import proof.section.Section

enum class ProofType(val proofName: String) : Section, Parcelable {
    TRIP_EXIT_FLIGHT("flight"),
    TRIP_EXIT_BOAT("boat"),
    TRIP_EXIT_CAR("car"),
    TRIP_EXIT_TRAIN("train"),
    TRIP_VISA_STAMP_IMAGE("visa_stamp_image"),
    TRIP_DOCUMENT_TYPE("jp_document_type"),
    TRIP_EXPECTED_EXIT("expected_exit"),
    ORDER_RECEIPT_IMAGE("receipt_image"),
    ORDER_RECEIPT_STICKER_IMAGE("customs_sticker_image"),
    ORDER_PRODUCT_IMAGE("product_image"),
    ORDER_CUSTOMS_STAMP_IMAGE("customs_stamp_image"),
    USER_SELFIE("selfie"),
    USER_HOME_ADDRESS("home_address"),
    USER_PASSPORT("passport"),
    USER_PAYABLE_EXTERNAL_ACCOUNT("payable_external_account"),
    USER_EMAIL("email"),
    USER_PROOF_OF_RESIDENCY("proof_of_residency"),
    UNKNOWN("");

    override fun describeContents() = 0

    /**
     * Writes the constant's name rather than proofName, so CREATOR rebuilds it with valueOf
     * whatever the proofName values are.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object LOOKUP {
        private val valuesByName: Map<String, ProofType> = entries.associateBy { it.proofName }

        // Unrecognised names map to UNKNOWN
        fun find(name: String): ProofType {
            return valuesByName.getOrElse(name) { UNKNOWN }
        }

        @JvmField val CREATOR = object : Parcelable.Creator<ProofType> {
            override fun createFromParcel(parcel: Parcel): ProofType {
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ProofType?> {
                return arrayOfNulls(size)
            }
        }
    }
}
