/*
 * Read-only form field used as a tap target: its inner edit text cannot be typed into or focused.
 * A touch-up on it, or focus on the outer view, hides the keyboard, then runs the onViewSelected
 * hook, then onViewSelectedListener.
 */
package io.brarorix.pie.core.ui.form

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import app.ui2.hideKeyboard

open class FormInputSelectable(context: Context, attrs: AttributeSet?) : FormInput(context, attrs) {
    var onViewSelectedListener: () -> Unit = {}

    init {
        setupTouchListener()
        configureEditText()
        setupFocusListener()
    }

    private fun configureEditText() {
        binding.inputEditText.apply {
            keyListener = null
            isCursorVisible = false
            // Focus goes to the outer view instead, which setupFocusListener makes focusable.
            isFocusable = false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTouchListener() {
        binding.inputEditText.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                performClick()
                hideKeyboard()
                onViewSelected()
                onViewSelectedListener()
            }
            // Returning true consumes every touch event, so the edit text never handles touches
            // itself.
            true
        }
    }

    private fun setupFocusListener() {
        isFocusable = true
        isFocusableInTouchMode = true
        setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                hideKeyboard()
                onViewSelected()
                onViewSelectedListener()
            }
        }
    }

    /**
     * Empty by default; subclasses override it to react before the external listener runs.
     */
    protected open fun onViewSelected() {
    }
}
