/*
 * Holds four strings for a Stripe payment intent (publishable key, customer id, payment intent
 * secret and payment intent id) and makes them Parcelable. DataPlanOrder embeds it by calling
 * writeToParcel directly and reading it back through CREATOR. Because of that, the field order
 * here fixes the layout inside an order's parcel.
 */
package esim.model

import android.os.Parcel
import android.os.Parcelable

class StripePaymentIntent(
	val publishableKey: String,
	val stripeCustomerId: String,
	val paymentIntentSecret: String,
	val paymentIntentId: String
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	/**
	 * All four fields take part, matching hashCode below, so equal intents hash alike.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is StripePaymentIntent) return false

		if (publishableKey != other.publishableKey) return false
		if (stripeCustomerId != other.stripeCustomerId) return false
		if (paymentIntentSecret != other.paymentIntentSecret) return false
		if (paymentIntentId != other.paymentIntentId) return false

		return true
	}

	override fun hashCode(): Int {
		var result = publishableKey.hashCode()
		result = 31 * result + stripeCustomerId.hashCode()
		result = 31 * result + paymentIntentSecret.hashCode()
		result = 31 * result + paymentIntentId.hashCode()
		return result
	}

	override fun toString(): String {
		return "StripePaymentIntent(publishableKey=$publishableKey, stripeCustomerId=$stripeCustomerId, paymentIntentSecret=$paymentIntentSecret, paymentIntentId=$paymentIntentId)"
	}

	/**
	 * Writes no presence marker of its own; DataPlanOrder writes one before calling this.
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		out.writeString(publishableKey)
		out.writeString(stripeCustomerId)
		out.writeString(paymentIntentSecret)
		out.writeString(paymentIntentId)
	}

	class Creator : Parcelable.Creator<StripePaymentIntent?> {
		override fun createFromParcel(parcel: Parcel): StripePaymentIntent {
			// Every field is read as non-null, so a null string in the parcel makes !! throw a
			// NullPointerException.
			return StripePaymentIntent(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<StripePaymentIntent?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<StripePaymentIntent?> = Creator()
	}
}
