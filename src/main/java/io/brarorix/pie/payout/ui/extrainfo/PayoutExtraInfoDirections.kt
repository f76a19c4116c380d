/*
 * Builds the navigation action that leads from the payout extra-info screen to the payout submit
 * screen. A private NavDirections type pairs a fixed action id with a Bundle holding the nullable
 * exitPointName, and the companion's createAction is the only way callers get one. Two actions
 * compare equal exactly when their exitPointName values match.
 */
package io.brarorix.pie.payout.ui.extrainfo

import android.os.Bundle
import androidx.navigation.NavDirections
import resources.R

/**
  * Class that holds all possible destinations and parameters from PayoutExtraInfoDirections
 */
class PayoutExtraInfoDirections private constructor() {

    private class PayoutExtraInfoToSubmitAction(
            private val exitPointName: String? = null
    ) : NavDirections {

        override val actionId: Int = R.id.action_payout_extra_info_to_payout_submit

        /**
         * A new Bundle is built on every read, and a null exitPointName is still stored under its
         * key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                    result.putString("exitPointName", this.exitPointName)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || !(other is PayoutExtraInfoToSubmitAction)) {
                return false
            }

            if (exitPointName != other.exitPointName) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // A null name hashes to 0, which agrees with equals treating two null names as equal.
            return exitPointName?.hashCode() ?: 0
        }

        override fun toString() =
            "ActionPayoutExtraInfoToPayoutSubmit(" +
                    "exitPointName=" +
                    exitPointName +
                    ")"
    }

    companion object {
        fun createAction(exitPointName: String?): NavDirections =
                PayoutExtraInfoToSubmitAction(exitPointName)
    }
}
