/*
 * Shows mutually exclusive buttons built from ButtonSpec entries and remembers the selected tag.
 * setButtons inflates one MaterialButton per spec, adds it as a child and to the flow widget, then
 * restyles every button so that only the selected tag looks highlighted. A click selects its
 * button's tag before calling that spec's own action. clearSelection resets the highlight, and
 * removeAllButtons drops the buttons.
 */
package io.brarorix.pie.core.ui

import android.content.Context
import android.content.res.ColorStateList
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.widget.TextViewCompat
import com.google.android.material.button.MaterialButton
import app.ui2.dpToPx
import app.ui2.inflateView
import androidx.core.content.ContextCompat.getColor
import app.ui2.layoutInflater
import io.brarorix.pie.common.core.databinding.ViewSelectableItemsBinding
import res.Colors
import res.Layout2
import res.SheetTheme

class SelectableItemsView constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    private val binding = ViewSelectableItemsBinding.inflate(layoutInflater, this)
    /**
     * This is a layout resource inflated for each button, not a view id.
     */
    private val buttonContainerId = Layout2.selectableItemButton
    private var selectedTag: String? = null

    val selectedOptionTag: String?
        get() = selectedTag

    /**
     * Selected buttons get the selected colours and a 2 dp stroke. All other buttons get the item
     * colours and a 1 dp stroke.
     */
    private fun styleButton(button: MaterialButton, isSelected: Boolean) {
        if (isSelected) {
            button.setTextColor(getColor(button.context, Colors.selectedItemForeground))
            TextViewCompat.setTextAppearance(button, SheetTheme.selectedItemTextAppearance)
            button.backgroundTintList =
                ColorStateList.valueOf(getColor(button.context, Colors.selectedItemBackground))
            button.strokeColor =
                ColorStateList.valueOf(getColor(button.context, Colors.selectedItemForeground))
            button.strokeWidth = button.context.dpToPx(2)
        } else {
            button.setTextColor(getColor(button.context, Colors.itemText))
            TextViewCompat.setTextAppearance(button, SheetTheme.itemTextAppearance)
            button.backgroundTintList =
                ColorStateList.valueOf(getColor(button.context, Colors.itemBackground))
            button.strokeColor =
                ColorStateList.valueOf(getColor(button.context, Colors.itemStroke))
            button.strokeWidth = button.context.dpToPx(1)
        }
    }

    private fun addButton(
        tag: String,
        text: String,
        shouldBeActivated: Boolean,
        onClickAction: ((String) -> Unit)?
    ) {
        // If the inflated root is not a MaterialButton, no view is added, but the selection step
        // below still runs.
        val buttonView = inflateView(buttonContainerId) as? MaterialButton
        if (buttonView != null) {
            with(buttonView) {
                // The id comes from the tag's hash, so duplicate tags produce duplicate ids.
                id = tag.hashCode()
                setTag(tag)
                setText(text)
                setOnClickListener { onButtonClicked(tag, onClickAction, it) }
                // A button has no addView, so this call resolves to the surrounding
                // ConstraintLayout. The flow widget only references children, so the button must
                // become a child before the flow can lay it out.
                addView(this)
                styleButton(this, shouldBeActivated)
                binding.flowWidget.addView(buttonView)
            }
        }

        // A button is selected when its spec asks for it or when its tag matches the remembered
        // selection, so rebuilding after removeAllButtons keeps the earlier choice. If several
        // specs are activated, the last one added wins.
        if (shouldBeActivated || selectedTag == tag) {
            updateSelection(tag)
            selectedTag = tag
        }
    }

    private fun onButtonClicked(tag: String, onClickAction: ((String) -> Unit)?, view: View) {
        updateSelection(tag)
        selectedTag = tag
        onClickAction?.invoke(tag)
    }

    /**
     * Only direct children are checked. Each MaterialButton's tag string is compared with the
     * given one, and other children are skipped.
     */
    private fun updateSelection(selected: String) {
        children.forEach { child ->
            val button = child as? MaterialButton
            if (button != null) {
                val tag = (child).getTag()?.toString()
                styleButton(button, tag == selected)
            }
        }
    }

    fun setButtons(
        buttons: List<ButtonSpec>
    ) {
        // Animates the bounds changes caused by the buttons added below.
        TransitionManager.beginDelayedTransition(this, ChangeBounds())
        buttons.forEach {
            addButton(it.tag, it.text, it.shouldBeActivated, it.onClickAction)
        }
    }

    fun clearSelection() {
        this.selectedTag = null
        // A tag assumed to match no button, so every button is styled as unselected.
        updateSelection("-1")
    }

    /**
     * Children are walked from last to first so that removals do not shift indices still to be
     * visited. Each TextView child (MaterialButton is one) is removed from the flow first.
     * selectedTag is kept.
     */
    fun removeAllButtons() {
        (childCount - 1 downTo 0).forEach {
            val view = getChildAt(it) as? TextView
            if (view != null) {
                binding.flowWidget.removeView(view)
                removeView(view)
            }
        }
    }

    /**
     * The tag identifies the button for selection, shouldBeActivated preselects it, and
     * onClickAction receives the tag after the selection is updated.
     */
    class ButtonSpec(
        val tag: String,
        val text: String,
        val shouldBeActivated: Boolean,
        val onClickAction: ((String) -> Unit)?
    )

    companion object
}
