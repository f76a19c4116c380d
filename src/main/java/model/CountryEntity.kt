/*
 * Country record holding its numeric id, its name and two ISO code strings.
 */
package model

data class CountryEntity(
    val id: Int,
    val name: String,
    val isoCode: String,
    val iso3Code: String
)
