/*
 * Base for a collapsible section whose subclasses supply the toggle icon and the content
 * container. A subclass drives it by calling setExpanded and then expand or collapse, because
 * those two change only the views and never the flag. expanded starts false, so a fresh layout is
 * collapsed. On recreation, onSaveInstanceState wraps the parent state and the flag in SavedState,
 * and onRestoreInstanceState unwraps them and applies the flag to the views without animation.
 */
package io.brarorix.pie.refund.ui.refund_review.custom

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ui2.animateRotation

abstract class ExpandableLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    private var expanded = false

    protected abstract val toggleIcon: View

    protected abstract val header: ViewGroup

    protected abstract val contentContainer: ViewGroup

    protected fun expand() {
        // The icon ends at 180f when open and 0f when closed, the same end values that restore
        // sets directly.
        toggleIcon.animateRotation(180f)
        contentContainer.isVisible = true
    }

    protected fun collapse() {
        toggleIcon.animateRotation(0f)
        contentContainer.isVisible = false
    }

    protected fun isExpanded(): Boolean = expanded

    protected fun setExpanded(value: Boolean) {
        expanded = value
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        val savedState = state as? SavedState
        // A state that is not a SavedState is passed to the parent unchanged, and expanded then
        // falls back to false.
        super.onRestoreInstanceState(savedState?.savedSuperState ?: state)
        expanded = savedState?.isExpanded == true

        contentContainer.isVisible = expanded
        // Rotation is set rather than animated, so the restored view already shows its final
        // position.
        toggleIcon.rotation = if (expanded) 180f else 0f
    }

    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState(), expanded)
    }

    // Keeps the expanded flag together with the parent's state across recreation
    private data class SavedState(
        val savedSuperState: Parcelable?,
        val isExpanded: Boolean
    ) : BaseSavedState(savedSuperState), Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // createFromParcel reads the parent state and then the Int in this same order, and the
            // flag is stored as 1 or 0.
            out.writeParcelable(savedSuperState, flags)
            out.writeInt(if (isExpanded) 1 else 0)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(
                    parcel.readParcelable(SavedState::class.java.classLoader),
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
