/*
 * A custom row with a checkbox and a description, whose checked state is kept in the checkbox's
 * activated flag. A click anywhere on the row flips that flag and then reports the new value to
 * the listener. Setting isChecked from code changes the flag without calling the listener.
 */
package io.brarorix.pie.core.ui

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import app.ui2.layoutInflater
import app.ui2.withStyledAttributes
import io.brarorix.pie.common.core.databinding.ViewCheckboxWithInfoBinding
import org.koin.core.component.KoinComponent
import res.Colors
import res.Styleable

class CheckboxWithInfoView(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs), KoinComponent {

    private var onCheckedChanged: (Boolean) -> Unit = NoOpCheckedListener
    private val binding = ViewCheckboxWithInfoBinding.inflate(layoutInflater, this)

    init {
        // When the description attribute is absent, the text becomes empty rather than null.
        withStyledAttributes(attrs, Styleable.CheckboxWithInfoView) {
            binding.description.text = getString(Styleable.CheckboxWithInfoView_description).orEmpty()
        }
        bindClickListener()
    }

    private fun bindClickListener() {
        setOnClickListener { onCheckboxClicked(it) }
    }

    var isChecked: Boolean
        get() = binding.checkbox.isActivated
        set(value) {
            binding.checkbox.isActivated = value
        }

    private fun onCheckboxClicked(view: View) {
        binding.checkbox.isActivated = !binding.checkbox.isActivated
        onCheckedChanged(binding.checkbox.isActivated)
    }

    fun setOnCheckedChangeListener(action: (Boolean) -> Unit) {
        this.onCheckedChanged = action
    }

    /**
     * Context.getText keeps the resource's styled spans, and LinkMovementMethod makes any links in
     * them respond to taps.
     */
    fun setHtmlDescription(textRes: Int) {
        binding.description.apply {
            text = context.getText(textRes)
            setLinkTextColor(getColor(context, Colors.linkText))
            linksClickable = true
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * A default listener, so clicks made before a listener is set only toggle the flag.
     */
    private object NoOpCheckedListener : (Boolean) -> Unit {
        override fun invoke(p1: Boolean) {
            // intentional blank
        }
    }
}
