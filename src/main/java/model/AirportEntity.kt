/*
 * Airport record pairing codes and country details with latitude and longitude.
 */
package model

data class AirportEntity(
    val id: Int,
    val iata: String,
    val name: String,
    val countryAlpha2Code: String,
    val countryName: String,
    val latitude: Double,
    val longitude: Double
)
