/*
 * Lists the claim kinds, each paired with the hyphenated string code it carries.
 */
package app.claims

internal enum class ClaimType(val code: String) {
    INTER_SCANDINAVIAN_CLAIM("inter-scandinavian-claim"),
    COUNTRY_OF_RESIDENCE_CLAIM("country-of-residence-claim"),
    MISSING_COUNTRY_OF_RESIDENCE("tourist-missing-country-of-residence"),
}
