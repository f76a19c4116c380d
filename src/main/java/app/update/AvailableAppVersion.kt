/*
 * One entry of the remote version list, decoded from JSON, whose numeric priority maps to a
 * priority level.
 */
package app.update

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import logging2.logger

@Serializable
data class AvailableAppVersion(
    val version: Int,
    @SerialName("priority")
    val priorityValue: Int
) {

    companion object {

        /**
         * Both ends are inclusive: 2 and 3 are flexible, 4 and 5 immediate.
         */
        private val flexibleRange = IntRange(2, 3)
        private val immediateRange = IntRange(4, 5)

    }

    /**
     * Computed on each read, so each out-of-range read logs again.
     */
    val priority: UpdatePriority?
        get() {
            val value = priorityValue
            return when {
                value in flexibleRange -> UpdatePriority.FLEXIBLE
                value in immediateRange -> UpdatePriority.IMMEDIATE
                else -> {
                    logger().logDebug("App update priority value out of range," +
                            " is: $priorityValue, but should be 2 <= x <= 5")
                    null
                }
            }
        }

}
