/*
 * Gson response that maps the esim key to an optional ESimCardResponse.
 */
package checkout

import app.dataplan.ESimCardResponse
import com.google.gson.annotations.SerializedName

data class CheckoutSessionIdResponse(
    @SerializedName("esim") val eSim: ESimCardResponse?
)
