package api.request

import com.google.gson.annotations.SerializedName

/**
 * Proof of planned exit. The country and airport may be null, but the date and type must be
 * present.
 */
data class ExpectedExitDataRequest(
        @SerializedName("expected_exit_date") val expectedExitDate: String,
        @SerializedName("expected_exit_type") val expectedExitType: String,
        @SerializedName("departure_country_alpha2") val departureCountryAlpha2: String?,
        @SerializedName("airport_iata") val airportIata: String?
) : ProofData()
