/*
 * Names the two country fields that the document form's country picker can fill.
 */
package my

internal enum class CountryRole {
    COUNTRY_OF_NATIONALITY,
    COUNTRY_OF_AUTHORITY
}
