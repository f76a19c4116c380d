/*
 * A full-screen list view that puts a fixed header and a claimed-offers row above the property
 * rows. It is drawn on the background colour and padded below the status bar. setAdapter must run
 * before setProperties; that method builds the row list and hands it to the adapter's submitList.
 */
package io.brarorix.pie.stores.ui.old.properties

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import io.brarorix.pie.common.domain.model.offer.Offer
import io.brarorix.pie.stores.databinding.ViewPropertiesListBinding
import resources.ColorResources
import app.ui2.updateTopPaddingBasedOnStatusBarHeight
import app.ui2.inflater

class PropertiesList(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet) {

    private val binding = ViewPropertiesListBinding.inflate(inflater(), this)
    private lateinit var propertiesAdapter: PropertiesAdapter

    init {
        setBackgroundColor(context.getColor(ColorResources.background))
        setupRecycler()
        updateTopPaddingBasedOnStatusBarHeight()
    }

    private fun setupRecycler() = with(binding.propertiesRecycler) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        setHasFixedSize(false)
        // No off-screen views are cached, so rows scrolled back into view are rebound by the
        // adapter.
        setItemViewCacheSize(0)
        itemAnimator = null
    }

    fun setAdapter(propertiesAdapter: PropertiesAdapter) {
        this.propertiesAdapter = propertiesAdapter
        binding.propertiesRecycler.adapter = propertiesAdapter
    }

    fun setProperties(
        properties: List<PropertyListItem.PropertyDetailsItem>,
        claimedOffers: List<Offer>
    ) {
        // For two properties the list is header, claimed offers, property 1, property 2; the
        // claimed-offers row is added even when claimedOffers is empty.
        val list = buildList<PropertyListItem> {
            add(0, PropertyListItem.HeaderItem)
            add(1, PropertyListItem.ClaimedOffersItem(claimedOffers))
            addAll(properties)
        }
        propertiesAdapter.submitList(list)
    }
}
