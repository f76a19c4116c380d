/*
 * Builds the NavDirections that carry a chosen start date from the start-date screen to the
 * regions destination. The private ActionToRegions can only be created through the companion's
 * toAction. It packs the date into a new Bundle under the key startDate each time arguments is
 * read.
 */
package io.brarorix.pie.esim.ui.start_date

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.LayoutIds
import io.brarorix.pie.core.model.LocalDateNavArg
import java.io.Serializable

class ESimStartDateNavigation {

    private class ActionToRegions(private val startDate: LocalDateNavArg) : NavDirections {

        override val actionId: Int = LayoutIds.layoutRes10

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A runtime type check picks the Bundle method, trying Parcelable first and then
                // Serializable. If LocalDateNavArg is neither, reading arguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(LocalDateNavArg::class.java)) {
                    result.putParcelable("startDate", this.startDate as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(LocalDateNavArg::class.java)) {
                    result.putSerializable("startDate", this.startDate as Serializable)
                } else {
                    throw UnsupportedOperationException(LocalDateNavArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }

        /**
         * Equality and hashCode depend only on startDate, so two actions for the same date compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToRegions) return false

            if (startDate != other.startDate) return false

            return true
        }

        override fun toString() = "ActionESimStartDateToESimRegions(startDate=$startDate)"

        override fun hashCode() = startDate.hashCode()
    }

    companion object ActionFactory {

        fun toAction(startDate: LocalDateNavArg): NavDirections {
            return ActionToRegions(startDate)
        }
    }
}
