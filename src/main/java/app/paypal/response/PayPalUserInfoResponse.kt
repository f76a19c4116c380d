/*
 * Gson-mapped user info; each field stays null when it is absent from the JSON.
 */
package app.paypal.response

import com.google.gson.annotations.SerializedName

data class PayPalUserInfoResponse(
        @SerializedName("email") var email: String? = null,
        @SerializedName("verified") var verified: Boolean? = null,
        @SerializedName("email_verified") var emailVerified: Boolean? = null
)
