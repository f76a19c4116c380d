/*
 * Binds property list rows to their layouts. Each holder inflates its own layout from the parent
 * when no view is passed, builds a view binding over it, and exposes a bind method that callers
 * invoke per row. The two property holders fill the same category, name, description, address and
 * distance fields, and the one for featured offers also sets the offer badge and loads the offer
 * image with Glide. Distance text comes from an injected DistanceFormatter, and fields are hidden
 * whenever their value is null or blank.
 */
package io.brarorix.pie.stores.ui.old.properties

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.brarorix.pie.common.domain.model.offer.Offer
import io.brarorix.pie.stores.R
import io.brarorix.pie.stores.databinding.ItemOffersBinding
import io.brarorix.pie.stores.databinding.ItemPropertyDetailsBinding
import io.brarorix.pie.stores.databinding.ItemPropertyWithOfferDetailsBinding
import io.brarorix.pie.stores.ui.old.properties.PropertyListItem.ClaimedOffersItem
import io.brarorix.pie.stores.ui.old.properties.PropertyListItem.PropertyDetailsItem
import app.offer.OfferAdapter
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import property.model.Property
import app.store.images.addressLine
import app.ui.support.DistanceFormatter
import app.ui2.getColor
import app.ui2.inflateView
import app.ui2.intoWithCallbacks
import app.ui2.logImageError

sealed class PropertyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    class PropertyWithOfferViewHolder(
        parent: ViewGroup,
        val containerView: View = parent.inflateView(R.layout.item_property_with_offer_details)
    ) :
        PropertyViewHolder(containerView), KoinComponent {

        private val binding = ItemPropertyWithOfferDetailsBinding.bind(containerView)
        /**
         * Resolved lazily from Koin the first time bind reads it.
         */
        private val distanceFormatter: DistanceFormatter by inject()
        private val glide = Glide.with(containerView)

        fun bind(
            item: PropertyDetailsItem,
            onClick: (Property) -> Unit
        ) = with(item) {
            with(property) {
                // A recycled holder may still show, or be loading, the previous row's image;
                // clearing first stops a stale offer image from landing here.
                glide.clear(binding.offerImage)
                binding.categoryText.text = category?.name.orEmpty()
                // A null category or color falls back to default_category; a non-null color string
                // goes through Color.parseColor, which throws IllegalArgumentException on a format
                // it does not recognise.
                binding.categoryText.setTextColor(
                    category?.color?.let { Color.parseColor(it) }
                        ?: containerView.context.getColor(R.color.default_category)
                )
                binding.nameText.text = name
                binding.descriptionText.run {
                    // Description is hidden when null or blank; the text is still assigned
                    // afterwards.
                    visibility = if (!description.isNullOrBlank()) View.VISIBLE else View.GONE
                }
                binding.descriptionText.text = description
                val addressText = addressLine()
                binding.addressText.run {
                    visibility = if (addressText.isNotBlank()) View.VISIBLE else View.GONE
                }
                binding.addressText.text = addressText
                // Both the distance text and the whole row hand the same property to onClick.
                binding.distanceText.setOnClickListener { onClick(property) }
                itemView.setOnClickListener { onClick(property) }
                // Only a featured offer sets the badge and image; the image was already cleared
                // above.
                featuredOffer?.let { offer ->
                    binding.offerBadge.bindType(offer.type, offer.discountAmountString)
                    when (val imageUrl = offer.imageUrl) {
                        // With no URL the image view is emptied rather than loaded.
                        null -> {
                            binding.offerImage.setImageDrawable(null)
                        }
                        else -> {
                            // The callback gets a nullable error, and only a non-null one is
                            // logged against the URL.
                            glide.load(imageUrl)
                                .centerCrop()
                                .intoWithCallbacks(binding.offerImage) { e ->
                                    e?.logImageError(imageUrl)
                                }
                        }
                    }
                }
                // The pin icon and distance text show or hide together, driven by whether the
                // formatted result is null or blank.
                val distance = distanceFormatter.formatDistance(item.distanceInMeters)
                binding.pinIcon.run {
                    visibility = if (!distance.isNullOrBlank()) View.VISIBLE else View.GONE
                }
                binding.distanceText.run {
                    visibility = if (!distance.isNullOrBlank()) View.VISIBLE else View.GONE
                }
                binding.distanceText.text = distance
            }
        }
    }

    /**
     * Same bindings as the featured-offer row, without the offer badge, the offer image or Glide.
     */
    class PropertyDetailsViewHolder(
        parent: ViewGroup,
        val containerView: View = parent.inflateView(R.layout.item_property_details)
    ) :
        PropertyViewHolder(containerView), KoinComponent {

        private val binding = ItemPropertyDetailsBinding.bind(containerView)
        private val distanceFormatter: DistanceFormatter by inject()

        fun bind(
            item: PropertyDetailsItem,
            onClick: (Property) -> Unit
        ) = with(item) {
            with(property) {
                binding.categoryText.text = category?.name.orEmpty()
                binding.categoryText.setTextColor(
                    category?.color?.let { Color.parseColor(it) }
                        ?: containerView.context.getColor(R.color.default_category)
                )
                binding.nameText.text = name
                binding.descriptionText.run {
                    visibility = if (!description.isNullOrBlank()) View.VISIBLE else View.GONE
                }
                binding.descriptionText.text = description
                val addressText = addressLine()
                binding.addressText.run {
                    visibility = if (addressText.isNotBlank()) View.VISIBLE else View.GONE
                }
                binding.addressText.text = addressText
                binding.distanceText.setOnClickListener { onClick(property) }
                itemView.setOnClickListener { onClick(property) }
                // Formatted from the item's nullable distance; an empty result hides both the pin
                // and the text.
                val distance = distanceFormatter.formatDistance(item.distanceInMeters)
                binding.pinIcon.run {
                    visibility = if (!distance.isNullOrBlank()) View.VISIBLE else View.GONE
                }
                binding.distanceText.run {
                    visibility = if (!distance.isNullOrBlank()) View.VISIBLE else View.GONE
                }
                binding.distanceText.text = distance
            }
        }
    }

    class ClaimedOffersViewHolder(
        parent: ViewGroup,
        val containerView: View = parent.inflateView(R.layout.item_offers)
    ) : PropertyViewHolder(containerView) {

        private val binding = ItemOffersBinding.bind(containerView)

        fun bind(
            item: ClaimedOffersItem,
            offersAdapter: OfferAdapter
        ) = with(binding) {
            // Both the info text and the list visibility follow whether any offers were claimed;
            // an empty list shows no_claimed_offers and hides the list.
            val infoRes = when (item.claimedOffers.isNotEmpty()) {
                true -> R.string.has_claimed_offers
                false -> R.string.no_claimed_offers
            }

            claimedOffersInfo.text = containerView.context.getText(infoRes)

            // The shared adapter receives offers only when there are some; in the empty case it is
            // left untouched.
            if (item.claimedOffers.isNotEmpty()) {
                claimedOffersList.visibility = View.VISIBLE
                setupOffersList(item.claimedOffers, offersAdapter)
            } else {
                claimedOffersList.visibility = View.GONE
            }
        }

        /**
         * Every call installs a new vertical LinearLayoutManager and reattaches the given adapter
         * before submitting the list.
         */
        private fun setupOffersList(offers: List<Offer>, adapter: OfferAdapter) {
            with(binding.claimedOffersList) {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                this.adapter = adapter
                // Tells RecyclerView that adapter changes do not alter the list view's own size.
                setHasFixedSize(true)
                adapter.submitList(offers)
            }
        }
    }

    /**
     * Has no bind method, so nothing in it changes from row to row.
     */
    class EmptyViewHolder(
        parent: ViewGroup,
        val containerView: View = parent.inflateView(R.layout.item_empty)
    ) :
        PropertyViewHolder(containerView)
}
