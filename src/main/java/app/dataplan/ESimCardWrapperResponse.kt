package app.dataplan

import com.google.gson.annotations.SerializedName

/**
 * Matches the top-level esim key; eSim is null when it's absent.
 */
data class ESimCardWrapperResponse(
    @SerializedName("esim")
    val eSim: ESimCardResponse?
)
