/*
 * Builds a toolbar view that inflates its layout into itself and exposes the title, left and right
 * actions, support chat button and bottom line as properties. The PieToolbar styleable attributes
 * set the initial title, icon visibility, icon drawables and bottom line during construction. Code
 * can later reconfigure either side through setLeftAction or setRightAction, which pass a
 * ToolbarAction to bindAction to show that side's icon or its text button, or neither. The
 * tap-handler properties and bindAction both set click listeners on the same icon views, so the
 * most recent assignment decides what a tap does.
 */
package io.brarorix.pie.core.ui.toolbar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.binding.enabledProperty
import app.binding.lambdaProperty
import app.binding.layoutVisibleProperty
import app.binding.textProperty
import app.binding.visibilityProperty
import app.ui2.updateTopPaddingBasedOnStatusBarHeight
import app.ui2.getDrawableOrNull
import app.ui2.inflater
import app.ui2.withStyledAttributes
import io.brarorix.pie.common.core.databinding.ViewPieToolbarBinding
import kotlin.properties.Delegates
import res.R

/**
 * Reusable toolbar widget with configurable left/right actions.
 */
class PieToolbar(
    context: Context,
    attrs: AttributeSet?,
) : FrameLayout(context, attrs) {


    /**
     * Defines the configurable actions available in [PieToolbar].
     */
    sealed class ToolbarAction {
        data class BackIcon(override val onTapAction: () -> Unit) : ToolbarAction()
        data class CloseIcon(override val onTapAction: () -> Unit) : ToolbarAction()
        data class CustomIcon(val iconResId: Int, override val onTapAction: () -> Unit) : ToolbarAction()
        data class Button(val labelResId: Int, override val onTapAction: () -> Unit) : ToolbarAction()
        /**
         * Its handler is an empty lambda, so NoAction can be passed wherever an action is required
         * without null checks.
         */
        object NoAction : ToolbarAction() {
            override val onTapAction: () -> Unit = {}
        }

        abstract val onTapAction: () -> Unit

        /**
         * Returns null for Button and NoAction; an icon id is returned only for the three icon
         * variants, and CustomIcon passes its own id through.
         */
        fun resolveIconResId(): Int? {
            return when (this) {
                is BackIcon -> R.drawable.ic_back
                is CloseIcon -> R.drawable.ic_close
                is CustomIcon -> iconResId
                else -> null
            }
        }
    }

    private val binding: ViewPieToolbarBinding =
        ViewPieToolbarBinding.inflate(inflater(), this)

    var title: String? by lambdaProperty { binding.title.textProperty() }
    private var leftIconVisible: Boolean by lambdaProperty { binding.leftIcon.visibilityProperty() }

    /**
     * The observer runs only on assignment, so no listener is installed until the first set; each
     * later set replaces the previous listener with one that calls the new lambda.
     */
    var onLeftIconTap: () -> Unit by Delegates.observable<() -> Unit>({}) { _, _, newValue ->
        binding.leftIcon.setOnClickListener { newValue() }
    }

    private var rightIconVisible: Boolean by lambdaProperty { binding.rightIcon.layoutVisibleProperty() }

    var onRightIconTap: () -> Unit by Delegates.observable<() -> Unit>({}) { _, _, newValue ->
        binding.rightIcon.setOnClickListener { newValue() }
    }

    var rightButtonEnabled: Boolean by lambdaProperty { binding.rightButton.enabledProperty() }

    var supportChatActionVisible: Boolean by lambdaProperty { binding.supportChatButton.layoutVisibleProperty() }

    var onSupportChatTapAction: () -> Unit by Delegates.observable<() -> Unit>({}) { _, _, newValue ->
        binding.supportChatButton.setOnClickListener { newValue() }
    }

    var bottomLineVisible: Boolean by lambdaProperty { binding.bottomLine.visibilityProperty() }

    init {
        withStyledAttributes(attrs, R.styleable.PieToolbar) {
            // A missing title attribute yields an empty string rather than null.
            title = getString(R.styleable.PieToolbar_title).orEmpty()

            // Side icons are hidden unless the attribute enables them, and a drawable is applied
            // only when the attribute supplies one.
            leftIconVisible = getBoolean(R.styleable.PieToolbar_leftIconVisible, false)
            getDrawable(R.styleable.PieToolbar_leftIcon)?.let { setLeftIconDrawable(it) }

            rightIconVisible = getBoolean(R.styleable.PieToolbar_rightIconVisible, false)
            getDrawable(R.styleable.PieToolbar_rightIcon)?.let { setRightIconDrawable(it) }

            // Unlike the icons, the bottom line defaults to visible.
            bottomLineVisible = getBoolean(R.styleable.PieToolbar_bottomLineVisible, true)
        }

        updateTopPaddingBasedOnStatusBarHeight()
        // Every instance gets the same fixed transition name.
        this.transitionName = "PieToolbar"
    }

    private fun setLeftIconDrawable(drawable: Drawable) {
        binding.leftIcon.setImageDrawable(drawable)
    }

    private fun setRightIconDrawable(drawable: Drawable) {
        binding.rightIcon.setImageDrawable(drawable)
    }

    fun setLeftAction(action: ToolbarAction) {
        bindAction(action, binding.leftIcon, binding.leftButton)
    }

    fun setRightAction(action: ToolbarAction) {
        bindAction(action, binding.rightIcon, binding.rightButton)
    }

    /**
     * For a side, at most one of the icon and the button is visible. For example,
     * setRightAction(Button(id, f)) shows rightButton with that label and a listener calling f,
     * and hides rightIcon.
     */
    private fun bindAction(action: ToolbarAction, icon: ImageView, button: TextView) {
        when (action) {
            is ToolbarAction.Button -> {
                button.visibility = VISIBLE
                button.text = context.getText(action.labelResId)
                button.setOnClickListener { action.onTapAction() }
                icon.visibility = GONE
            }

            is ToolbarAction.BackIcon, is ToolbarAction.CloseIcon, is ToolbarAction.CustomIcon -> {
                icon.visibility = VISIBLE
                icon.setOnClickListener { action.onTapAction() }
                // Only icon variants reach this branch, so resolveIconResId returns a non-null id
                // here.
                val drawable = context.getDrawableOrNull(action.resolveIconResId())
                icon.setImageDrawable(drawable)
                button.visibility = GONE
            }

            // Both views are only hidden; listeners set by earlier calls stay attached to them.
            ToolbarAction.NoAction -> {
                icon.visibility = GONE
                button.visibility = GONE
            }
        }
    }

}
