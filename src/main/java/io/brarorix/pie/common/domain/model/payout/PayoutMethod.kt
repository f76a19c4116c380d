package io.brarorix.pie.common.domain.model.payout

import android.os.Parcel
import android.os.Parcelable

/**
 * Each value must be unique. The lookup map keeps only the last constant for a repeated value, so
 * an earlier one could no longer be found from JSON.
 */
@Suppress("unused")
enum class PayoutMethod(private val value: String) : Parcelable {
    BANK_ACCOUNT("FinancialAccounts::Garrinia"),
    CREDIT_CARD("FinancialAccounts::Checkout"),
    STRIPE_CREDIT_CARD("FinancialAccounts::Stripe"),
    WECHAT("Payments::WeChatAccount"),
    PAYPAL("Payments::PaypalAccount");

    companion object Lookup {
        /**
         * A hash map used for lookup of payout methods from their string value taken from JSON (the value passed
         * into the constructor above).
         */
        private val byValue = entries.associateBy { it.value }

        /**
         * Gets a PayoutMethod from a JSON-supplied string.
         *
         * @param type The value of the PayoutMethod as it is represented in JSON.
         * @return The PayoutMethod, or null if no payout method has that value.
         */
        public fun fromValue(type: String): PayoutMethod? = byValue[type]

        /**
         * Satisfies the Parcelable contract.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutMethod> = object : Parcelable.Creator<PayoutMethod> {
            /**
             * Returns a PayoutMethod created from assuming the next value in the specified parcel is the
             * name of the enum as written by writeToParcel.
             */
            override fun createFromParcel(parcel: Parcel): PayoutMethod = valueOf(parcel.readString()!!)

            override fun newArray(size: Int): Array<PayoutMethod?> = arrayOfNulls(size)
        }
    }

    /**
     * Returns zero (0).
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the name of the enum to the specified parcel.
     *
     * @param out The parcel in which this payout method will be written.
     * @param flags The flags, which may be zero (0).
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The constant's name is written, not its JSON value. The creator reads it back with
        // valueOf, which throws on a name no constant has, so renaming a constant breaks older
        // parcels.
        out.writeString(name)
    }
}
