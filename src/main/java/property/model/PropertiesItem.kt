/*
 * Parcelable page of properties, together with the total page count.
 */
package property.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PropertiesItem(
    val properties: List<Property>,
    val totalPages: Int,
) : Parcelable
