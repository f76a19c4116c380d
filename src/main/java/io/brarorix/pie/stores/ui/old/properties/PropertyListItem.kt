/*
 * Models the rows of the property list as a sealed family, each row carrying the StoreItemType
 * that tags its view kind. Every row writes itself to a Parcel by hand, and each CREATOR must read
 * values back in exactly the order writeToParcel wrote them. Property rows also define their own
 * sort order, placing nearby featured offers first and then the rest by distance.
 */
package io.brarorix.pie.stores.ui.old.properties

import android.os.Parcel
import android.os.Parcelable
import io.brarorix.pie.common.domain.model.offer.Offer
import property.model.Property
import app.store.images.StoreItemType

sealed class PropertyListItem(val viewType: StoreItemType) : Parcelable {

    object HeaderItem : PropertyListItem(StoreItemType.HEADER) {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // A placeholder int that createFromParcel reads and discards, keeping both sides in
            // step.
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HeaderItem> =
            object : Parcelable.Creator<HeaderItem> {
                override fun createFromParcel(source: Parcel): HeaderItem {
                    source.readInt()
                    // Returns the singleton, so the object stays unique after unparcelling.
                    return HeaderItem
                }

                override fun newArray(size: Int) = arrayOfNulls<HeaderItem>(size)
            }
    }

    data class ClaimedOffersItem(
        val claimedOffers: List<Offer>
    ) : PropertyListItem(StoreItemType.CLAIMED_OFFERS), Parcelable {
        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            // The count goes first so the reader knows how many offers follow; an empty list
            // writes only 0.
            writeInt(claimedOffers.size)
            claimedOffers.forEach {
                writeParcelable(it, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ClaimedOffersItem> =
                object : Parcelable.Creator<ClaimedOffersItem> {
                    override fun createFromParcel(source: Parcel): ClaimedOffersItem = with(source) {
                        ClaimedOffersItem(
                            List(readInt()) {
                                // The non-null assertion throws if a parcelled entry comes back
                                // null.
                                readParcelable<Offer>(ClaimedOffersItem::class.java.classLoader)!!
                            }
                        )
                    }

                    override fun newArray(size: Int) = arrayOfNulls<ClaimedOffersItem>(size)
                }
        }
    }

    /**
     * The view type is fixed at construction: hasFeaturedOffer true gives PROPERTY_WITH_OFFERS,
     * otherwise PROPERTY.
     */
    data class PropertyDetailsItem(
        val property: Property,
        val distanceInMeters: Int?
    ) : PropertyListItem(if (property.hasFeaturedOffer) StoreItemType.PROPERTY_WITH_OFFERS else StoreItemType.PROPERTY),
        Parcelable, Comparable<PropertyDetailsItem> {
        /**
         * Requires a non-null featuredOffer and a distance within the threshold, e.g. 8000 m is
         * nearby and 9000 m is not; a null distance becomes Int.MAX_VALUE and is never nearby.
         */
        private val isNearby: Boolean
            get() = property.featuredOffer != null && (distanceInMeters ?: Int.MAX_VALUE) <= NEARBY_DISTANCE_THRESHOLD_IN_METERS
        /**
         * Nearby rows come before all others; within the same group the smaller distance wins,
         * with null taken as Int.MAX_VALUE. Example: A nearby at 3000 m and B not nearby at 1000 m
         * gives -1, so A sorts first although it is farther.
         */
        override fun compareTo(other: PropertyDetailsItem): Int = when {
            isNearby && !other.isNearby -> -1
            !isNearby && other.isNearby -> 1
            else -> (distanceInMeters ?: Int.MAX_VALUE) - (other.distanceInMeters ?: Int.MAX_VALUE)
        }

        override fun describeContents() = 0
        override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
            writeParcelable(property, flags)
            // A presence flag precedes the optional distance
            if (distanceInMeters == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(distanceInMeters)
            }
        }

        companion object {
            // 5 miles
            private const val NEARBY_DISTANCE_THRESHOLD_IN_METERS = 8046.72

            @JvmField
            val CREATOR: Parcelable.Creator<PropertyDetailsItem> =
                object : Parcelable.Creator<PropertyDetailsItem> {
                    override fun createFromParcel(source: Parcel): PropertyDetailsItem = with(source) {
                        // The first readInt consumes the presence flag and the second reads the
                        // distance only when that flag is non-zero, matching writeToParcel.
                        PropertyDetailsItem(
                            readParcelable<Property>(PropertyDetailsItem::class.java.classLoader)!!,
                            if (readInt() == 0) null else readInt()
                        )
                    }

                    override fun newArray(size: Int) = arrayOfNulls<PropertyDetailsItem>(size)
                }
        }
    }
}
