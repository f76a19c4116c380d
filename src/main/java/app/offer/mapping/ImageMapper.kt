/*
 * Maps an image response to a StoreImage; a null or blank url goes to throwInvalidField.
 */
package app.offer.mapping

import api.mapping.throwInvalidField
import property.model.StoreImage
import response.property.StoreImageItemResponse

fun StoreImageItemResponse.toImage(): StoreImage {
    val url = url?.takeIf { it.isNotBlank() } ?: throwInvalidField(this, "url", url)
    return StoreImage(url)
}
