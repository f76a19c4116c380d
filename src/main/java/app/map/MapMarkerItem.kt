package app.map

import com.google.android.gms.maps.model.LatLng
import eg.b_2

/**
 * Equality compares position, title and snippet together, and all three are non-null.
 */
internal data class MapMarkerItem(
    private val itemPosition: LatLng,
    private val itemTitle: String,
    private val itemSnippet: String
) : b_2 {
    override fun a(): Float = 0f

    override fun b(): String = itemSnippet

    override fun getPosition(): LatLng = itemPosition

    override fun getTitle(): String = itemTitle
}
