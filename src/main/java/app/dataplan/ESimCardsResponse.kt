package app.dataplan

import com.google.gson.annotations.SerializedName

/**
 * Matches the top-level esims key; the list and its entries may be null.
 */
data class ESimCardsResponse(
    @SerializedName("esims")
    val eSims: List<ESimCardResponse?>?
)
