/*
 * One eSIM card, as held under the esim key of ESimCardWrapperResponse or listed under esims in
 * ESimCardsResponse; any missing field stays null.
 */
package app.dataplan

import com.google.gson.annotations.SerializedName

/**
 * Data amounts arrive as formatted GB strings and usedDataPercentage is the only number; dates and
 * status stay raw strings, unparsed here.
 */
data class ESimCardResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("iccid")
    val iccid: String?,
    @SerializedName("manual_activation_code")
    val manualActivationCode: String?,
    @SerializedName("region_name")
    val regionName: String?,
    @SerializedName("region_code")
    val regionCode: String?,
    @SerializedName("qr_code")
    val qrCode: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("end_date")
    val endDate: String?,
    @SerializedName("formatted_data_limit_in_gb")
    val formattedDataLimitInGb: String?,
    @SerializedName("formatted_remaining_data_limit_in_gb")
    val formattedRemainingDataLimitInGb: String?,
    @SerializedName("formatted_used_data_limit_in_gb")
    val formattedUsedDataLimitInGb: String?,
    @SerializedName("used_data_percentage")
    val usedDataPercentage: Float?,
    @SerializedName("status")
    val status: String?
)
