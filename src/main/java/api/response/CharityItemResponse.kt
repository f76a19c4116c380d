/*
 * One charity entry; the key external_info_link maps to externalInfoLink, and every field is
 * nullable.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class CharityItemResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("external_info_link")
    val externalInfoLink: String?,
)
