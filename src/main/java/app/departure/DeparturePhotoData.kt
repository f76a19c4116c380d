/*
 * Parcelable set of departure photos, grouped by TravelTypeOption and also kept as a flat list,
 * plus whether photos are required; every field defaults to empty or false.
 */
package app.departure

import android.os.Parcelable
import app.model2.PhotoSource
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeparturePhotoData(
    val photosByMethod: Map<TravelTypeOption, List<PhotoSource>> = emptyMap(),
    val photoRequired: Boolean = false,
    val photos: List<PhotoSource> = emptyList()
) : Parcelable
