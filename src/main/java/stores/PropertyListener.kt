package stores

import io.brarorix.pie.common.domain.model.offer.Offer
import property.model.Property

interface PropertyListener {

    val loading: Boolean

    /**
     * Both offer callbacks take a nullable Offer, so handlers must accept null.
     */
    fun openProperty(
        property: Property,
        onOfferClicked: (Offer?) -> Unit,
        onOfferShared: (Offer?) -> Unit,
    )

}
