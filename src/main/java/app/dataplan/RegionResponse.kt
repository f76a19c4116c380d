/*
 * An entry of RegionsResponse's regions list; any field, enabled included, is null when its key is
 * missing.
 */
package app.dataplan

import com.google.gson.annotations.SerializedName

data class RegionResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("info_title")
    val infoTitle: String?,
    @SerializedName("info_text")
    val infoText: String?
)
