/*
 * Gson model of a list of properties together with a page count.
 */
package response.property

import com.google.gson.annotations.SerializedName

data class PropertiesResponse(
    @field:SerializedName("properties")
    val properties: List<PropertyResponse>?,
    @field:SerializedName("pages")
    val pages: Int?
)
