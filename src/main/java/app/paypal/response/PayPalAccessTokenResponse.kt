/*
 * Gson-mapped token response; accessToken stays null when the field is absent.
 */
package app.paypal.response

import com.google.gson.annotations.SerializedName

data class PayPalAccessTokenResponse(
        @SerializedName("access_token") var accessToken: String? = null
)
