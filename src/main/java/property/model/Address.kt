/*
 * Parcelable address of a property, with every field, coordinates included, optional.
 */
package property.model

import android.os.Parcelable
import app.model2.LatLng2
import kotlinx.parcelize.Parcelize

@Parcelize
data class Address (
    val address1: String?,
    val address2: String?,
    val city: String?,
    val countryId: Int?,
    val postalCode: String?,
    val latLng: LatLng2?,
) : Parcelable
