package io.brarorix.pie.common.domain.model.proof

/**
 * Identifies different variants of timeframes for submission of proofs.
 */
enum class SubmissionTimeFrame(private val value: String) {
    /**
     * Variant for asap.
     */
    ASAP("asap"),

    /**
     * Variant for when leaving.
     */
    WHEN_LEAVING("when_leaving"),

    /**
     * Variant for at home.
     */
    AT_HOME("at_home");

    /**
     * Matching is exact and case-sensitive. Only the lowercase underscore forms map, so "ASAP" or
     * "when-leaving" return null, as does a null timeFrame.
     */
    companion object Lookup {
        /**
         * A hash map used to look up a SubmissionTimeFrame from its string value, taken from JSON (the value passed
         * into the constructor above).
         */
        private val byValue = entries.associateBy { it.value }

        /**
         * Gets a SubmissionTimeFrame from a JSON-supplied string.
         *
         * @param timeFrame The timeFrame as it is represented in JSON.
         * @return The SubmissionTimeFrame, or null if none matches.
         */
        public fun fromValue(timeFrame: String?): SubmissionTimeFrame? = byValue[timeFrame]
    }
}
