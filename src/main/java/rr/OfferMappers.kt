/*
 * Converts offers between stored entities, which hold the type as an enum name and the expiry date
 * as a yyyy-MM-dd string, and the domain Offer.
 */
package rr

import api.mapping.formatLocalDate
import api.mapping.parseLocalDate
import io.brarorix.pie.common.domain.model.offer.Offer
import io.brarorix.pie.common.domain.model.offer.OfferType
import model.OfferEntity

/**
 * A missing expiry date, or one that parseLocalDate returns as null, makes requireNotNull throw
 * IllegalArgumentException. OfferType.valueOf throws the same exception for an unknown type name.
 */
fun OfferEntity.toOffer() = Offer(
    id = id,
    propertyId = propertyId,
    title = title,
    description = description,
    type = OfferType.valueOf(type),
    expiresOn = requireNotNull(expiresOn?.let { it.parseLocalDate("yyyy-MM-dd") }),
    isClaimed = isClaimed,
    propertyName = propertyName,
    imageUrl = imageUrl,
    discountAmountString = discountAmountString,
)

fun Offer.toOfferEntity() = OfferEntity(
    id = id,
    propertyId = propertyId,
    title = title,
    description = description,
    type = type.name,
    expiresOn = expiresOn.formatLocalDate("yyyy-MM-dd"),
    isClaimed = isClaimed,
    propertyName = propertyName,
    imageUrl = imageUrl,
    discountAmountString = discountAmountString,
)
