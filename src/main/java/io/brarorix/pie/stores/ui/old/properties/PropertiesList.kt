package io.brarorix.pie.stores.ui.old.properties

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import io.brarorix.pie.common.domain.model.offer.Offer
import io.brarorix.pie.stores.databinding.ViewPropertiesListBinding
import theme.ColorResources
import views.applyStatusBarPadding
import views.getColor
import views.layoutInflater

class PropertiesList(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    /**
     * Inflates into this layout.
     */
    private val binding = ViewPropertiesListBinding.inflate(layoutInflater(), this)
    private lateinit var propertiesAdapter: PropertiesAdapter

    /**
     * setAdapter must be called before setProperties, or the lateinit adapter throws
     * UninitializedPropertyAccessException.
     */
    init {
        setBackgroundColor(getColor(context, ColorResources.background))
        setupRecycler()
        applyStatusBarPadding(this)
    }

    private fun setupRecycler() = with(binding.propertiesRecycler) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        setHasFixedSize(false)
        w1(0)
        // With no item animator, list changes redraw at once without change animations.
        itemAnimator = null
    }

    fun setAdapter(propertiesAdapter: PropertiesAdapter) {
        this.propertiesAdapter = propertiesAdapter
        binding.propertiesRecycler.adapter = propertiesAdapter
    }

    fun setProperties(
        properties: List<PropertyItem.PropertyDetailsItem>,
        claimedOffers: List<Offer>
    ) {
        // The header always sits at position 0 and the claimed offers row at 1, even when
        // claimedOffers is empty; properties follow in the given order.
        val list = buildList<PropertyItem> {
            add(0, PropertyItem.HeaderItem)
            add(1, PropertyItem.ClaimedOffersItem(claimedOffers))
            addAll(properties)
        }
        propertiesAdapter.submitList(list)
    }
}
