/*
 * Holds a data plan order (its id, whether payment is required and an optional Stripe payment
 * intent) and makes it Parcelable so Android can pass it between components. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order. The nested intent is written
 * inline by its own writeToParcel and read back through StripePaymentIntent.CREATOR.
 */
package esim.model

import android.os.Parcel
import android.os.Parcelable

class DataPlanOrder(
	val id: String,
	val paymentRequired: Boolean,
	val stripePaymentIntent: StripePaymentIntent?
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DataPlanOrder) return false

		if (id != other.id) return false
		if (paymentRequired != other.paymentRequired) return false
		if (stripePaymentIntent != other.stripePaymentIntent) return false

		return true
	}

	override fun hashCode(): Int {
		var result = id.hashCode()
		result = 31 * result + paymentRequired.hashCode()
		result = 31 * result + (stripePaymentIntent?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "ESimDataPlanOrder(id=$id, paymentRequired=$paymentRequired, stripePaymentIntent=$stripePaymentIntent)"
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(id)
		// Booleans travel as ints, and the reader treats any nonzero value as true.
		out.writeInt(if (paymentRequired) 1 else 0)
		// A leading 0 marks a missing payment intent, 1 a present one
		if (stripePaymentIntent == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			stripePaymentIntent.writeToParcel(out, flags)
		}
	}

	class Creator : Parcelable.Creator<DataPlanOrder?> {
		override fun createFromParcel(parcel: Parcel): DataPlanOrder {
			// Reads in the order writeToParcel wrote: id, flag, presence marker, then the intent
			// only when the marker is nonzero. A null id makes !! throw.
			return DataPlanOrder(
				parcel.readString()!!,
				parcel.readInt() != 0,
				if (parcel.readInt() == 0) null else StripePaymentIntent.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<DataPlanOrder?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DataPlanOrder?> = Creator()
	}
}
