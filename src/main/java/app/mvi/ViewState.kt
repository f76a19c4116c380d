package app.mvi

import android.os.Parcelable

/**
 * State rendered by a screen; parcelable so MviViewModel can keep it in the SavedStateHandle.
 */
interface ViewState : Parcelable
