package io.brarorix.pie.common.domain.model.payout

import android.os.Parcel
import android.os.Parcelable

/**
 * Configuration for a Stripe credit card that'll be registered to receive payouts.
 *
 * @property setupIntent The setup intent used to authorize adding the card.
 * @property setupIntentId The ID of the setup intent.
 * @property publishableKey The publishable Stripe key.
 */
data class StripeConfig(
    val setupIntent: String,
    val setupIntentId: String,
    val publishableKey: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The fields are read back in this same order, so reordering either side would silently
        // swap the strings.
        out.writeString(setupIntent)
        out.writeString(setupIntentId)
        out.writeString(publishableKey)
    }

    companion object CREATOR : Parcelable.Creator<StripeConfig> {
        /**
         * A null string in the parcel throws here instead of producing a config with missing
         * fields.
         */
        override fun createFromParcel(parcel: Parcel): StripeConfig = StripeConfig(
            setupIntent = parcel.readString()!!,
            setupIntentId = parcel.readString()!!,
            publishableKey = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<StripeConfig?> = arrayOfNulls(size)
    }
}
