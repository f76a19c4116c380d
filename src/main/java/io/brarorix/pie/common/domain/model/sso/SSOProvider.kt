package io.brarorix.pie.common.domain.model.sso

/**
 * Represents an SSO provider.
 */
enum class SSOProvider(private val value: String) {
    GOOGLE("google");

    /**
     * Only "google" maps to a provider. Any other name, a different casing, or null makes
     * fromValue return null, which callers must handle.
     */
    companion object Lookup {
        /**
         * A hash map used for lookup of provider from their string value taken from JSON (the value passed
         * into the constructor above).
         */
        private val byValue = entries.associateBy { it.value }

        /**
         * Gets a SSOProvider from a JSON-supplied string.
         *
         * @param providerName The value of the SSOProvider as it is represented in JSON.
         * @return The SSOProvider, or null if none matches.
         */
        public fun fromValue(providerName: String?): SSOProvider? = byValue[providerName]
    }
}
