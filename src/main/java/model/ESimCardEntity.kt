/*
 * eSIM card record whose dates and data amounts are preformatted strings, while usedDataPercentage
 * is the only integer field.
 */
package model

data class ESimCardEntity(
    val id: String,
    val iccid: String,
    val lpaActivationCode: String,
    val regionName: String,
    val regionCode: String,
    val qrCode: String,
    val startDate: String,
    val endDate: String,
    val formattedDataLimitInGb: String,
    val formattedRemainingDataLimitInGb: String,
    val formattedUsedDataLimitInGb: String,
    val usedDataPercentage: Int,
    val status: String
)
