/*
 * Models the outcome of claiming an order: either success carrying the Order, or one of three
 * error cases. Each error writes its own fields to a Parcel, and its creator reads them back in
 * the same order.
 */
package io.brarorix.pie.common.domain.model.order

import android.os.Parcel
import android.os.Parcelable
import order.Order

sealed interface ClaimOrderResult {
    data class ClaimOrderSuccess(val order: Order) : ClaimOrderResult

    /**
     * Only this error branch is Parcelable, so an error can be parcelled while ClaimOrderSuccess
     * cannot.
     */
    sealed interface ClaimOrderError : ClaimOrderResult, Parcelable {
        data object MissingCountryOfResidenceError : ClaimOrderError {
            @JvmField
            val CREATOR: Parcelable.Creator<MissingCountryOfResidenceError> =
                MissingCountryOfResidenceErrorCreator()

            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                // This int carries no data. The creator reads and discards it, so writing and
                // reading consume the same bytes.
                out.writeInt(1)
            }

            class MissingCountryOfResidenceErrorCreator : Parcelable.Creator<MissingCountryOfResidenceError> {
                override fun createFromParcel(parcel: Parcel): MissingCountryOfResidenceError {
                    // Consumes the marker written by writeToParcel
                    parcel.readInt()
                    // This returns the single existing instance, so equality and identity checks
                    // on a restored value hold.
                    return MissingCountryOfResidenceError
                }

                override fun newArray(size: Int): Array<MissingCountryOfResidenceError?> = arrayOfNulls(size)
            }
        }

        data class CountryOfResidenceError(
            val propertyName: String,
            val countryOfResidence: String,
            val countryOfPurchase: String,
        ) : ClaimOrderError {
            override fun describeContents(): Int = 0

            /**
             * The order here must match the three reads in CountryOfResidenceErrorCreator, which
             * assert each string is non-null with !!.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(propertyName)
                out.writeString(countryOfResidence)
                out.writeString(countryOfPurchase)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CountryOfResidenceError> = CountryOfResidenceErrorCreator()
            }

            class CountryOfResidenceErrorCreator : Parcelable.Creator<CountryOfResidenceError> {
                override fun createFromParcel(parcel: Parcel): CountryOfResidenceError = CountryOfResidenceError(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<CountryOfResidenceError?> = arrayOfNulls(size)
            }
        }

        /**
         * This has the same fields and parcel layout as CountryOfResidenceError. Only the type
         * separates the two cases for callers that match on ClaimOrderError.
         */
        data class InterScandinavianError(
            val propertyName: String,
            val countryOfResidence: String,
            val countryOfPurchase: String,
        ) : ClaimOrderError {
            override fun describeContents(): Int = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(propertyName)
                out.writeString(countryOfResidence)
                out.writeString(countryOfPurchase)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<InterScandinavianError> = InterScandinavianErrorCreator()
            }

            class InterScandinavianErrorCreator : Parcelable.Creator<InterScandinavianError> {
                override fun createFromParcel(parcel: Parcel): InterScandinavianError = InterScandinavianError(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<InterScandinavianError?> = arrayOfNulls(size)
            }
        }
    }
}
