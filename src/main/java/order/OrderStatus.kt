/*
 * Maps lowercase raw strings to order statuses and returns null when nothing matches.
 */
package order

enum class OrderStatus(private val value: String) {

    PROCESSING("processing"),
    INCOMPLETE("incomplete"),
    APPROVED("approved"),
    EXPIRED("expired"),
    DECLINED("declined");

    companion object {
        private val rawValueMap: Map<String, OrderStatus> =
            entries.associateBy(OrderStatus::value)

        /**
         * Lookup is exact: "approved" gives APPROVED, while "APPROVED" or null give null.
         */
        fun fromRawValue(rawValue: String?): OrderStatus? = rawValueMap[rawValue]
    }
}
