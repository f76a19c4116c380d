/*
 * Gson model whose JSON object wraps a single property under "property".
 */
package response.property

import com.google.gson.annotations.SerializedName

data class PropertyWrapperResponse(
    @field:SerializedName("property")
    val property: PropertyResponse?
)
