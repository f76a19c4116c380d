/*
 * Parcelable postal address whose fields, including the numeric country id, may all be null.
 */
package app.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address(
    val address1: String?,
    val address2: String?,
    val city: String?,
    val countryId: Int?,
    val postalCode: String?,
) : Parcelable
