/*
 * Builds map marker content: it turns a Property into a MapItem, inflates and fills a merchant
 * marker view from a MapItem, and computes a scale ratio from a dp and an sp size. A Property
 * without an address coordinate produces no item.
 */
package map.items

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import category.colorFor
import category.iconResFor
import io.brarorix.pie.stores.databinding.MapMarkerMerchantBinding
import property.model.Property
import resources.LayoutResources
import app.ui2.dpToPx
import app.ui2.getDrawableOrNull
import app.ui2.spToPx

/**
 * Gives the 38dp width's share of the sum of itself and 17sp. At density 1 and font scale 1 that
 * is 38/(38+17) ≈ 0.69, and a larger font scale makes it smaller.
 */
internal fun Context.markerScaleRatio(): Float {
    val maxWidth = dpToPx(38)
    val minWidth = spToPx(17)
    return maxWidth.toFloat() / (maxWidth + minWidth)
}

@SuppressLint("InflateParams")
internal fun MapItem.createMarkerView(context: Context, hidePropertyName: Boolean): View {
    val view = LayoutInflater.from(context).inflate(LayoutResources.MAP_MARKER_MERCHANT, null)
    with(MapMarkerMerchantBinding.bind(view)) {
        merchantNameText.text = name
        // INVISIBLE keeps the name's space in the layout, so the marker keeps its size when the
        // name is hidden.
        merchantNameText.visibility = if (hidePropertyName) View.INVISIBLE else View.VISIBLE
        // The icon is shown only when both icon and colour are present; the colour tints the
        // icon's background image.
        if (iconRes == null || color == null) {
            merchantIcon.visibility = View.GONE
        } else {
            merchantIcon.visibility = View.VISIBLE
            merchantIcon.setImageDrawable(context.getDrawableOrNull(iconRes))
            merchantIconBackground.imageTintList = ColorStateList.valueOf(color)
        }
    }
    return view
}

internal fun Property.toMapItem(): MapItem? {
    // Returns null when either the address or its latLng is missing.
    val latLng = address?.latLng ?: return null
    return MapItem(
        id = id,
        latLng = latLng,
        name = name,
        iconRes = category?.let { iconResFor(it) },
        color = category?.let { colorFor(it) },
        hasActiveOffers = hasFeaturedOffer
    )
}
