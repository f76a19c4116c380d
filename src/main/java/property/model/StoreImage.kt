/*
 * Parcelable wrapper around the URL of one store image.
 */
package property.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreImage(
    val url: String,
) : Parcelable
