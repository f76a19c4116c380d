/*
 * Lists Offer rows, diffing each submitted list with OfferDiffCallback; every new holder inflates
 * its own row view.
 */
package app.offer

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import io.brarorix.pie.common.domain.model.offer.Offer

class OfferAdapter(private val onOfferClicked: (offer: Offer) -> Unit) :
    ListAdapter<Offer, OfferViewHolder>(OfferDiffCallback()) {

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        // Each bind passes the shared callback, so a click reports the offer now at this position.
        holder.bind(getItem(position), onOfferClicked)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OfferViewHolder = OfferViewHolder(parent)
}
