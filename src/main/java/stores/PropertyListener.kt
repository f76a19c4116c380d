/*
 * Contract for reporting load status and for opening a property with offer click handlers.
 */
package stores

import io.brarorix.pie.common.domain.model.offer.Offer
import property.model.Property

interface PropertyListener {

    fun isLoading(): Boolean

    fun openProperty(
        property: Property,
        onOfferDetailsClicked: (Offer) -> Unit,
        onClaimOfferClicked: (Offer) -> Unit,
    )

}
