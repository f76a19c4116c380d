package io.brarorix.pie.common.domain.model.proof

enum class ProofScope(private val value: String) {
    TRIP("trip"),
    ORDER("order"),
    USER("user");

    /**
     * fromValue accepts null. Null or an unknown value matches no key and yields null, and
     * matching is case-sensitive, so "Trip" also yields null.
     */
    companion object Lookup {
        /**
         * A hash map used for lookup of proof scopes from their string value taken from JSON (the value passed
         * into the constructor above).
         */
        private val byValue = entries.associateBy { it.value }

        /**
         * Gets a ProofScope from a JSON-supplied string.
         *
         * @param value The value of the ProofScope as it is represented in JSON.
         * @return The ProofScope, or null if none matches.
         */
        public fun fromValue(value: String?): ProofScope? = byValue[value]
    }
}
