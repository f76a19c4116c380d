/*
 * Decodes an order-claim error body with kotlinx.serialization. Only error_code is non-null, and
 * the Kotlin names of the two country fields differ from their JSON keys.
 */
package app.claims

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("io.brarorix.pie.common.data.api.response.order.ClaimOrderErrorResponse")
internal data class ClaimOrderErrorResponse(
    @SerialName("error_code") val errorCode: String,
    @SerialName("property_name") val propertyName: String?,
    @SerialName("user_country_name") val countryOfResidence: String?,
    @SerialName("property_country_name") val countryOfPurchase: String?,
)
