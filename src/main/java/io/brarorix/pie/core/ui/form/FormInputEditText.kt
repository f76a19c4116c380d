/*
 * Autocomplete edit text that treats its nearest enclosing TextInputLayout as its visible extent.
 * Its focused and visible rectangles are stretched down to that layout's bottom, and scroll
 * requests also bring the layout's bottom edge on screen. An optional flag lets the dropdown show
 * with empty input.
 */
package io.brarorix.pie.core.ui.form

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewParent
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout

@SuppressLint("Instantiatable")
class FormInputEditText(context: Context, attrs: AttributeSet?) : AppCompatAutoCompleteTextView(context, attrs) {
    var showAutocompleteDropDownOnEmptyInput = false
    /**
     * A scratch rect shared by all three overrides, overwritten on each call.
     */
    private val parentRect = Rect()

    /**
     * Falls back to this view when no TextInputLayout is an ancestor; the overrides check for that
     * with !== and skip adjusting.
     */
    private fun getMyParent(): View {
        var parent: ViewParent? = parent
        while (parent != null && parent !is TextInputLayout) {
            parent = parent.parent
        }
        return parent as? View ?: this
    }

    override fun enoughToFilter(): Boolean {
        // With the flag set, filtering and the dropdown proceed below the usual threshold,
        // including on empty text.
        return showAutocompleteDropDownOnEmptyInput || super.enoughToFilter()
    }

    override fun getFocusedRect(r: Rect?) {
        super.getFocusedRect(r)
        r?.let {
            val myParent = getMyParent()
            if (myParent !== this) {
                myParent.getFocusedRect(parentRect)
                // Only the bottom is replaced; left, top and right stay this view's own values.
                r.bottom = parentRect.bottom
            }
        }
    }

    override fun getGlobalVisibleRect(r: Rect?, globalOffset: Point?): Boolean {
        return super.getGlobalVisibleRect(r, globalOffset).also {
            r?.let {
                val myParent = getMyParent()
                if (myParent !== this) {
                    myParent.getGlobalVisibleRect(parentRect, globalOffset)
                    r.bottom = parentRect.bottom
                }
            }
        }
    }

    override fun requestRectangleOnScreen(rectangle: Rect?): Boolean {
        return super.requestRectangleOnScreen(rectangle).also {
            val parent = getMyParent()
            // Sets left 0, top height-10, right parent.right, bottom height: the parent's bottom
            // 10 px strip, requested with immediate scrolling.
            parentRect[0, parent.height - 10, parent.right] = parent.height
            parent.requestRectangleOnScreen(parentRect, true)
        }
    }
}
