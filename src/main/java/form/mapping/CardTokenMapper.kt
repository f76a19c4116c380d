package form.mapping

import api.mapping.throwInvalidField
import app.garrinia.model.CardTokenizationResponse
import garrinia.GarriniaCardToken

fun CardTokenizationResponse.toCardToken(): GarriniaCardToken {
    // A missing cardToken throws; otherwise the token is wrapped as is.
    val token = cardToken ?: throwInvalidField(this, "cardToken", cardToken)
    return GarriniaCardToken(token)
}
