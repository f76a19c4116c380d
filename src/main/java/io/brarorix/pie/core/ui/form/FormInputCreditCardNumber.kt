/*
 * Card-number form field that re-resolves the card on every text change using the injected
 * CardInfoProvider. The provider supplies the formatted number, maximum length, icon and CVC
 * length. The formatted text is written back through a main-looper handler after a short debounce,
 * using setTextSilently, and the cursor is then nudged past any inserted space. Validation uses a
 * single rule that asks the same provider whether the status is VALID. Callers receive the card
 * type's maximum CVC length on each update through setOnInputUpdatedListener.
 */
package io.brarorix.pie.core.ui.form

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.StringRes
import app.payment.card.CardStatus
import card.validation.CardInfoProvider
import app.ui2.dpToPx
import io.brarorix.pie.common.core.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.validation.Validator

class FormInputCreditCardNumber(context: Context, attrs: AttributeSet?) : FormInput(
    context,
    attrs
), KoinComponent {
    // Use lazy to defer initialization until first read
    private val cardNumberIcon: ImageView by lazy {
        ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.BOTTOM or Gravity.END
            }
            // The 4 dp end and bottom padding keeps the icon inset from the bottom-end corner it
            // is aligned to.
            setPadding(0, 0, context.dpToPx(4), context.dpToPx(4))
        }
    }

    private val creditCardResolver: CardInfoProvider by inject()
    /**
     * The no-op default lets updateCardDetails call it before any listener is registered.
     */
    private var onCvcLengthChanged: (Int) -> Unit = {}
    /**
     * Holds the last formatted value requested, not the last one shown; it starts empty, so the
     * first typed digit gets no delay.
     */
    private var formattedCardNumber = ""
    /**
     * One shared handler lets each new write-back cancel the older pending ones.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    init {
        addView(cardNumberIcon)
        setInputType(InputType.TYPE_CLASS_NUMBER)
        applyValidationRules()
        onTextChangedListener = { key ->
            updateCardDetails(key)
        }
        // The autofill hint APIs exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.inputEditText.setAutofillHints(View.AUTOFILL_HINT_CREDIT_CARD_NUMBER)
            binding.inputEditText.importantForAutofill =
                View.IMPORTANT_FOR_AUTOFILL_YES
        }
    }

    /**
     * The delay is 100 ms unless the new formatted string is longer than the previous one. For
     * example, going from "4111 1111" (9 chars) to "4111 111" (8 chars) waits 100 ms, while
     * growing to "4111 1111 1" applies at once.
     */
    private fun inputDebounceThreshold(cardNumber: String): Long =
        if (formattedCardNumber.length >= cardNumber.length) 100 else 0

    private fun setFormattedCardNumber(cardNumber: String) {
        val delay = inputDebounceThreshold(cardNumber)
        // Passing null drops every pending runnable, so only the latest formatting survives a
        // burst of edits.
        mainHandler.removeCallbacksAndMessages(null)
        mainHandler.postDelayed({
            // The current text is compared when the runnable runs, so the text is not rewritten
            // and the cursor is not moved if the text already matches.
            if (text != cardNumber) {
                val old = text
                setTextSilently(cardNumber)
                adjustCursorForSpaces(old, cardNumber)
            }
        }, delay)
        // Set immediately rather than inside the runnable, so the next debounce decision compares
        // against the newest request.
        formattedCardNumber = cardNumber
    }

    /**
     * Example: old "41111", new "4111 1", selection 5. The char before the cursor ('1') now sits
     * at new index 5, old index 5 is past the end, and new index 4 is a space, so the cursor moves
     * to 6.
     */
    private fun adjustCursorForSpaces(
        beforeFormatting: String,
        afterFormatting: String
    ) {
        // Read after the new text is set, and used as the same offset into both strings.
        val position = binding.inputEditText.selectionStart
        val beforeReformattingCharBefore = beforeFormatting.getOrNull(position - 1)
        val beforeReformattingCharAfter = beforeFormatting.getOrNull(position)
        val afterReformattingCharBefore = afterFormatting.getOrNull(position - 1)
        val charBeforeNotSpaceBeforeReformatting =
            beforeReformattingCharBefore == afterFormatting.getOrNull(position) && beforeReformattingCharBefore != ' '
        val charBeforeSpaceAfterCursorBeforeReformatting =
            beforeReformattingCharAfter == null || beforeReformattingCharAfter == ' '
        val charBeforeSpaceBeforeCursorAfterReformatting =
            afterReformattingCharBefore != null && afterReformattingCharBefore == ' '
        // Move the cursor past a space that formatting inserted right before it
        if (charBeforeNotSpaceBeforeReformatting
            && charBeforeSpaceAfterCursorBeforeReformatting
            && charBeforeSpaceBeforeCursorAfterReformatting
        ) {
            binding.inputEditText.setSelection(position + 1)
        }
    }

    /**
     * Runs for each text change through onTextChangedListener.
     */
    private fun updateCardDetails(cardNumber: String) {
        val cardInfo = creditCardResolver.getCardInfo(cardNumber)
        setFormattedCardNumber(cardInfo.formattedNumber)
        setMaxLength(cardInfo.maxNumberLength)
        // Set dynamic icon based on card type
        cardNumberIcon.setImageDrawable(cardInfo.loadIcon(context))
        // Any shown error is cleared while typing; errors reappear only when validate runs again.
        setError(null)
        applyValidationRules()
        onCvcLengthChanged(cardInfo.maxCvvLength)
    }

    private fun applyValidationRules() {
        // Assigns a one-element list, so any other rules set on this field are replaced at init
        // and on every text change.
        validationRules = listOf(CreditCardValidationRule(R.string.error_invalid_card_number))
    }

    fun setOnInputUpdatedListener(onInputUpdated: (Int) -> Unit) {
        onCvcLengthChanged = onInputUpdated
    }

    /**
     * Inner, so it can reach creditCardResolver.
     */
    private inner class CreditCardValidationRule(@param:StringRes override val errorMessageResId: Int) :
        Validator() {

        override fun isValid(text: String): Boolean {
            // The text is resolved again at check time rather than reusing the last
            // updateCardDetails result.
            val cardInfo = creditCardResolver.getCardInfo(text)
            return cardInfo.status == CardStatus.VALID
        }
    }
}
