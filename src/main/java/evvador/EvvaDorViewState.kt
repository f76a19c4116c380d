/*
 * Parcelable screen state holding the properties to map and a progress flag, empty and idle by
 * default.
 */
package evvador

import android.os.Parcelable
import app.mvi.ViewState
import kotlinx.parcelize.Parcelize
import property.model.Property

@Parcelize
data class EvvaDorViewState(
    val properties: List<Property> = listOf(),
    val inProgress: Boolean = false,
): ViewState, Parcelable
