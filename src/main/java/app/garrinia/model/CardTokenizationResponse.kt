/*
 * Gson-mapped reply carrying a nullable card token from tokenization.
 */
package app.garrinia.model

import com.google.gson.annotations.SerializedName

data class CardTokenizationResponse(
    @SerializedName("cardToken") val cardToken: String?
)
