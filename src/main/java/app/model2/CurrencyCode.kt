/*
 * Wraps a currency code string; Parcelize generates its Parcel form.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
@JvmInline
value class CurrencyCode(val code: String) : Parcelable
