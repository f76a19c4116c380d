/*
 * Maps an OfferResponse to the domain Offer, checking the required fields in a fixed order and
 * returning at the first one that fails.
 */
package offer

import api.mapping.parseLocalDate
import api.mapping.reportInvalidValue
import api.mapping.requireValue
import app.offers.model.OfferResponse
import io.brarorix.pie.common.domain.model.offer.Offer
import io.brarorix.pie.common.domain.model.offer.OfferType

/**
 * Returns null when any required field is missing or invalid. isClaimed runs
 * once with the id, only after all checks pass.
 */
fun OfferResponse.toOffer(isClaimed: (String) -> Boolean): Offer? {
    val id = requireValue(id, "id", this) ?: return null
    val propertyId = requireValue(propertyId, "propertyId", this) ?: return null
    val title = requireValue(title, "title", this) ?: return null
    val descr = requireValue(description, "description", this) ?: return null
    // The type must map through OfferType.LOOKUP; an unmatched raw value is reported against the
    // lookup before returning null.
    val type = OfferType.LOOKUP.fromValue(type) ?: run {
        reportInvalidValue("type", OfferType.LOOKUP, type)
        return null
    }
    // A null expiresOn skips parsing and takes the same report path as text not matching
    // yyyy-MM-dd; here the report gets the response itself rather than a lookup.
    val expiresOn = expiresOn?.parseLocalDate("yyyy-MM-dd") ?: run {
        reportInvalidValue("expiresOn", this, expiresOn)
        return null
    }
    val propertyName =
        requireValue(propertyName, "propertyName", this) ?: return null

    // heroImageUrl and discountAmountString pass through without any check.
    return Offer(
        id,
        propertyId,
        title,
        descr,
        type,
        expiresOn,
        isClaimed(id),
        propertyName,
        heroImageUrl,
        discountAmountString
    )
}
