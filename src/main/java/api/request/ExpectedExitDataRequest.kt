package api.request

import yf.c_2

/**
 * Proof of planned exit. The country and airport may be null, but the date and type must be
 * present.
 */
internal data class ExpectedExitDataRequest(
        @c_2("expected_exit_date") val expectedExitDate: String,
        @c_2("expected_exit_type") val expectedExitType: String,
        @c_2("departure_country_alpha2") val departureCountryAlpha2: String?,
        @c_2("airport_iata") val airportIata: String?
) : ProofData()
