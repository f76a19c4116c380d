/*
 * A reusable form field that wraps an inflated label, text layout and edit text, configured from
 * XML attributes and forwarding text changes, focus loss and keyboard actions to replaceable
 * lambda listeners. Validation runs when the edit text loses focus: the first rule in
 * validationRules that rejects the current text supplies the error shown on the text layout. The
 * field saves its text in a Bundle and handles its children's saved state itself, so restoring
 * goes through setTextSilently without firing onTextChangedListener.
 */
package io.brarorix.pie.core.ui.form

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import app.binding.lambdaProperty
import app.binding.visibilityProperty
import io.brarorix.pie.common.core.databinding.ViewFormInputBinding
import res.Colors
import res.Dimens
import res.Styleable
import app.validation.Validator
import app.ui2.animateColorTintChange
import app.ui2.applyAllCapsFilter
import app.ui2.inflater
import app.ui2.setStartDrawable
import app.ui2.withStyledAttributes

@SuppressLint("ClickableViewAccessibility")
open class FormInput(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), FormValidatable {

    private companion object {
        const val GONE_VISIBILITY = View.GONE
    }

    /**
     * Empty by default, so validation always clears the error; subclasses assign their rules in
     * their own init blocks.
     */
    override var validationRules: List<Validator> = emptyList()


    //region View + Delegates
    protected val binding = ViewFormInputBinding.inflate(inflater(), this)

    // Listeners
    var onTextChangedListener: (String) -> Unit = {}
    /**
     * Runs after validateAndShowError has already set or cleared the error for the field.
     */
    var onFocusLost: () -> Unit = {}
    var onNextClickedListener: () -> Unit = {}
    var onDoneClickedListener: () -> Unit = {}

    //endregion

    private var isLabelVisible by lambdaProperty { binding.labelTop.visibilityProperty(GONE_VISIBILITY) }

    /**
     * Relies on binding being initialized above, since property initializers and init blocks run
     * in declaration order.
     */
    init {

        // A maxLength of -1 means the attribute is missing and no length filter is installed; a
        // missing label hides the top label instead of leaving it empty.
        withStyledAttributes(attrs, Styleable.FormInput) {
            // Max Length
            getInt(Styleable.maxLength, -1)
                .takeIf { it != -1 }
                ?.let { maxLength ->
                    setMaxLength(maxLength)
                }

            // Label top
            getString(Styleable.label)
                ?.apply { isLabelVisible = true }
                ?.let { label ->
                    binding.labelTop.text = label
                } ?: run { isLabelVisible = false }

            // Hint
            getString(Styleable.hint)
                ?.let { hint ->
                    binding.inputEditText.hint = hint
                }

            // Left Icon
            getDrawable(Styleable.leftIcon)
                ?.let { drawable ->
                    setLeftIconDrawable(drawable)
                }
        }

        // Listeners are attached after the attributes are applied.
        setupListeners()

        // Always forces plain text input; subclass init blocks run after this one, so a subclass's
        // setInputType call takes precedence.
        binding.inputEditText.inputType = InputType.TYPE_CLASS_TEXT
    }

    private fun setupListeners() {
        addTextWatcher()
        setOnFocusChangeListener()
        setupEditorAction()
    }

    private fun setupEditorAction() {
        // Returning false below leaves the edit text's default handling of the action in place
        // after the listener runs.
        binding.inputEditText.setOnEditorActionListener { callback, actionId, event ->
            when (actionId) {
                EditorInfo.IME_ACTION_NEXT -> {
                    onNextClickedListener()
                }
                EditorInfo.IME_ACTION_DONE -> {
                    onDoneClickedListener()
                }
            }
            false
        }
    }

    /**
     * The default no-op callback is used by setupListeners; a subclass override can pass its own
     * callback. The edit text holds only one focus listener, so this replaces any earlier one.
     */
    protected open fun setOnFocusChangeListener(onFocusChange: (Boolean) -> Unit = {}) {
        binding.inputEditText.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                // Validation happens before onFocusLost, so the listener sees the error state
                // already updated.
                validateAndShowError()
                onFocusLost.invoke()
            }
            onFocusChange(hasFocus)
        }
    }

    private fun addTextWatcher() {
        binding.inputEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Passes the whole current text through the text property, not just the changed
                // range.
                onTextChangedListener(text)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    //region Public Methods

    override fun setEnabled(enabled: Boolean) {
        // FrameLayout does not pass the enabled state to its children, so the edit text is updated
        // separately.
        super.setEnabled(enabled)
        binding.inputEditText.isEnabled = enabled
    }

    fun setTextSizeSp(unit: Int, size: Float) {
        binding.inputEditText.setTextSize(unit, size)
    }

    fun setTextColor(color: Int) {
        binding.inputEditText.setTextColor(color)
    }

    /**
     * Returns null when no length filter is installed, for example when the maxLength attribute
     * was not set.
     */
    fun getMaxLength() = binding.inputEditText.filters
        .filterIsInstance<InputFilter.LengthFilter>()
        .firstOrNull()
        ?.max

    fun setMaxLength(length: Int) {
        if (getMaxLength() != length) {
            // Replaces the whole filter array with one length filter, so any filter added earlier
            // is removed; the check above skips the reassignment when the length is unchanged.
            binding.inputEditText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(length))
        }
    }

    /**
     * Set a drawable at the left side of the text.
     */
    private fun setLeftIconDrawable(drawable: Drawable) {
        binding.inputEditText.apply {
            setStartDrawable(drawable)
            // Sets the gap between the start icon and the text.
            compoundDrawablePadding = resources.getDimensionPixelOffset(Dimens.iconPadding)
        }
    }

    /**
     * Unlike the label attribute path in init, this only ever makes the label visible.
     */
    fun setLabelTop(label: String) {
        binding.labelTop.apply {
            text = label
            visibility = View.VISIBLE
        }
    }

    fun setError(error: String?) {
        binding.inputTextLayout.let {
            it.error = error
            // Error display is enabled only while a message is present; passing null turns it off.
            it.isErrorEnabled = (error != null)
        }
    }

    override fun setAutofillHints(vararg hints: String) {
        // Autofill APIs exist only from API 26, so on older versions this call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.inputEditText.setAutofillHints(*hints)
            binding.inputEditText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
        }
    }

    fun setText(text: String?) {
        binding.inputEditText.apply {
            // A non-null text is set keeping the edit text's state; null clears the field. Both
            // paths trigger the text watcher.
            text?.let { setTextKeepState(text) } ?: setText(null)
        }
    }

    fun setTextSilently(value: String?) {
        // The watcher reads onTextChangedListener at call time, so the no-op absorbs the
        // synchronous afterTextChanged call before the original listener is put back.
        val tmp = onTextChangedListener
        this.onTextChangedListener = {}
        setText(value)
        this.onTextChangedListener = tmp
    }

    /**
     * Never null: an absent editable gives an empty string.
     */
    override val text: String get() = binding.inputEditText.text?.toString().orEmpty()

    //endregion

    //region Validation

    fun validateIfNotEmpty() {
        // Leaves untouched empty fields without an error.
        if (text.isNotEmpty()) {
            validateAndShowError()
        }
    }

    // Shows the error of the first rule the current text fails, or clears the error
    protected fun validateAndShowError() {
        // With rules [A, B] and text failing both, only A's message is shown because error is set
        // once. If every rule passes, error stays null and the display is cleared.
        val text = this.text
        var error: String? = null
        for (rule in validationRules) {
            if (error == null && !rule.isValid(text)) {
                error = context.getString(rule.errorMessageResId)
            }
        }
        setError(error)
    }

    override fun onValidated() {
        setError(null)
    }

    fun setInputType(type: Int) {
        binding.inputEditText.inputType = type
    }

    //endregion

    // Instance State
    override fun onRestoreInstanceState(state: Parcelable?) {
        // Expects the Bundle built by onSaveInstanceState; the "value" and "superState" keys must
        // match those written there.
        if (state is Bundle) {
            setTextSilently(state.getString("value"))
            super.onRestoreInstanceState(state.getParcelable("superState"))
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    // Instance State
    override fun onSaveInstanceState(): Parcelable {
        // The parent's state is nested in the Bundle so onRestoreInstanceState can unwrap and pass
        // it on.
        val state = Bundle()
        state.putParcelable("superState", super.onSaveInstanceState())
        state.putString("value", text)
        return state
    }

    fun setPasswordInput() {
        binding.inputEditText.apply {
            // Uses text input with the capital-characters keyboard flag plus an all-caps filter;
            // no masking variation is set.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
            applyAllCapsFilter()
        }
    }

    // Instance State
    @SuppressLint("PrivateApi")
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) =
        dispatchFreezeSelfOnly(container)

    /**
     * Together with dispatchSaveInstanceState above, only this view's own state is saved and
     * restored, not its children's. Several instances in one layout share inner view ids, so this
     * keeps them from restoring each other's text.
     */
    @SuppressLint("PrivateApi")
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) =
        dispatchThawSelfOnly(container)

    /**
     * Animates the layout tint from white to Colors.tint over 200 ms; the trailing callback then
     * animates it back to white over 600 ms.
     */
    fun animateTint() {
        binding.inputTextLayout.animateColorTintChange(
            android.R.color.white,
            Colors.tint,
            200L
        ) {
            binding.inputTextLayout.animateColorTintChange(
                Colors.tint,
                android.R.color.white,
                600L
            )
        }
    }

}
