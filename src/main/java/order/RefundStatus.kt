/*
 * Maps lowercase raw strings to refund statuses and falls back to a default.
 */
package order

enum class RefundStatus(private val value: String) {
    OUTSTANDING("outstanding"),
    PROCESSING("processing"),
    COMPLETED("completed"),
    RECLAIMING("reclaiming"),
    RECLAIMED("reclaimed");

    companion object {
        private val defaultStatus: RefundStatus = OUTSTANDING
        private val rawValueMap: Map<String, RefundStatus> =
            entries.associateBy { it.value }

        /**
         * Never returns null: "completed" gives COMPLETED, while null or "refunded" give
         * OUTSTANDING.
         */
        fun fromRawValue(status: String?): RefundStatus =
            rawValueMap[status]
                ?: defaultStatus
    }
}
