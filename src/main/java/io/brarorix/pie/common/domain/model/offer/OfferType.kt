/*
 * Lists the offer kinds, each paired with a lowercase string. fromValue maps such a string back,
 * giving null for unknown or null input.
 */
package io.brarorix.pie.common.domain.model.offer

enum class OfferType(private val value: String) {
    DISCOUNT("discount"),
    EVENT("event"),
    GIFT("gift");

    companion object LOOKUP {
        private val BY_VALUE = OfferType.entries.associateBy { it.value }

        fun fromValue(value: String?): OfferType? = BY_VALUE[value]
    }
}
