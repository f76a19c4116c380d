/*
 * Holds what one eSIM card shows for its status: text, color and optional usage values.
 */
package app.esim.components

import androidx.annotation.ColorRes
import app.res.ColorIds

internal data class ESimCardStatusConfig(
    val statusText: String,
    @ColorRes val statusColorRes: Int = ColorIds.defaultStatus,
    val progress: Int? = null,
    val remainingData: String? = null,
)
