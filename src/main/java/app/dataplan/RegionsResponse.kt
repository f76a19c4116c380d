package app.dataplan

import com.google.gson.annotations.SerializedName

/**
 * Matches the top-level regions key; the list and its entries may be null.
 */
data class RegionsResponse(
    @SerializedName("regions")
    val regions: List<RegionResponse?>?
)
