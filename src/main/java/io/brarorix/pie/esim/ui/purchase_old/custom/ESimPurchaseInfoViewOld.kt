/*
 * A custom ConstraintLayout that shows a summary of an eSIM data plan about to be bought: region
 * name and flag, data limit, current and struck-through price, and start and expiry dates.
 * Construction inflates the layout into this view and styles the container, with a background, 16
 * dp padding and strike-through on the old price. bind then fills the views from one
 * ESimDataPlanToPurchase and can be called again to refresh them.
 */
package io.brarorix.pie.esim.ui.purchase_old.custom

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.res.StringIds
import app.res.ViewIds
import app.ui2.dpToPx
import app.ui2.getDrawableOrNull
import app.ui2.layoutInflater
import app.util.formatLocalized
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.m_2
import esim.CountryRegions
import io.brarorix.pie.common.domain.model.esim.ESimDataPlanToPurchase
import io.brarorix.pie.esim.databinding.ViewEsimPurchaseInfoBinding
import java.time.format.FormatStyle

class ESimPurchaseInfoViewOld(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Passing this view as the parent attaches the inflated views directly to it.
     */
    private val binding = ViewEsimPurchaseInfoBinding.inflate(this.layoutInflater(), this)

    init {
        setBackground(context.getDrawableOrNull(ViewIds.purchaseInfoBackground))
        // 16 dp is converted to pixels for the display density, then used on all four sides.
        val padding = context.dpToPx(16)
        setPadding(padding, padding, padding, padding)

        // Adds strike-through while keeping the other paint flags.
        binding.strikedThroughPriceText.paintFlags =
            binding.strikedThroughPriceText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }

    private fun loadFlag(binding: ViewEsimPurchaseInfoBinding, regionCode: String) {
        // The flag drawable is looked up by region code in CountryRegions.regionIds, and Glide
        // ties the request to the flag image view.
        Glide.with(binding.flagImage)
            .load(CountryRegions.regionIds[regionCode])
            .m0(m_2())
            .into(binding.flagImage)
    }

    fun bind(dataPlanToPurchase: ESimDataPlanToPurchase) = with(binding) {
        val dataPlan = dataPlanToPurchase.dataPlan
        regionsNameText.setText(dataPlan.regionName)
        dataLimitText.setText(dataPlan.dataLimit)
        priceText.setText(dataPlan.price)
        // The old price is shown only when the plan has a struck-through price, so plans without a
        // discount show just the current price.
        strikedThroughPriceText.isVisible = (dataPlan.strikedThroughPrice != null)
        strikedThroughPriceText.setText(dataPlan.strikedThroughPrice)
        // Both dates use the long localized date style and are inserted into their format strings.
        startDateText.text = context.getString(
            StringIds.startDateFormat,
            dataPlanToPurchase.startDate.formatLocalized(FormatStyle.LONG)
        )
        expiryDateText.text = context.getString(
            StringIds.expiryDateFormat,
            dataPlanToPurchase.expiryDate.formatLocalized(FormatStyle.LONG)
        )
        loadFlag(binding, dataPlan.regionCode)
    }


}
