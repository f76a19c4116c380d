/*
 * Shows a six-character claim code as a row of single-character fields and publishes the joined
 * text through codeLiveData. Slots are inflated and wired in init. Each slot's text watcher
 * uppercases new input, advances focus through the list helpers and recomputes the code, while the
 * key listener moves back when backspace is pressed on an empty slot. Every watcher shares the
 * view's own tag as a guard against reacting to its own setText.
 */
package io.brarorix.pie.refund.ui.claimorder.custom

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.ui2.layoutInflater
import app.ui2.moveCursorToEnd
import io.brarorix.pie.refund.R
import io.brarorix.pie.refund.databinding.ViewClaimCodeInputBinding

internal class ClaimCodeInputView(
    context: Context,
    attr: AttributeSet?
) : LinearLayout(context, attr) {

    companion object {
        private const val CLAIM_CODE_LENGTH_MAX = 6
    }

    private class DigitSlot(
        val symbolView: EditText,
        val bottomLineView: View,
    )

    private val binding = ViewClaimCodeInputBinding
        .inflate(layoutInflater, this, true)

    private val digitSlots: MutableList<DigitSlot> = mutableListOf()
    private val codeState = MutableLiveData("")
    /**
     * Observers get a value only when the joined text changes, which absorbs repeated writes made
     * during one edit. Empty slots add nothing, so slots holding A, nothing and C give "AC".
     */
    val codeLiveData = codeState.distinctUntilChanged()

    init {
        createDigitSlots()
        setupSlots()
    }

    private fun createDigitSlots() {
        repeat(CLAIM_CODE_LENGTH_MAX) {
            val slotView = layoutInflater
                .inflate(
                    R.layout.view_claim_code_input_item,
                    binding.container,
                    false
                )

            val editText = slotView.findViewById<EditText>(R.id.symbol)!!
            // The slots share the view id `symbol`: saved state would give every slot one slot's text.
            editText.isSaveEnabled = false
            val bottomLine = slotView.findViewById<View>(R.id.bottom_line)!!

            digitSlots += DigitSlot(editText, bottomLine)

            binding.container.addView(slotView)
        }
    }

    private fun setupSlots() {
        configureSelectAll()
        attachListeners()
    }

    private fun attachListeners() {
        digitSlots.forEachIndexed { index, slot ->
            val editText = slot.symbolView

            editText.setOnKeyListener { view, keyCode, event ->
                handleKey(index, view, keyCode, event)
            }

            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    if (s.isNullOrBlank()) {
                        slot.bottomLineView.setDigitState(DigitState.EMPTY)
                    } else if (tag == null) {
                        // The tag marks the text set below, so the nested call it triggers only clears the tag.
                        tag = "DUMMY_TAG"
                        editText.setText(s.toString().uppercase())
                        editText.moveCursorToEnd()

                        digitSlots
                            .map { it.symbolView }
                            .onDigitFilled(index, this@ClaimCodeInputView)

                        slot.bottomLineView.setDigitState(DigitState.FILLED)
                    } else {
                        tag = null
                    }

                    // Runs in every branch, including the nested call, so codeState can be written
                    // twice per keystroke with the same string.
                    codeState.value = digitSlots.joinToString(separator = "") { it.symbolView.text }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    private fun handleKey(
        index: Int,
        view: View,
        keyCode: Int,
        event: KeyEvent
    ): Boolean {
        // Only a backspace on an empty slot is taken over; on a filled slot the listener returns
        // false and the field deletes its own character. Clearing the previous slot's text fires
        // that slot's watcher, which marks it EMPTY and updates the code.
        if (keyCode == KeyEvent.KEYCODE_DEL &&
            event.action == KeyEvent.ACTION_DOWN &&
            (view as? EditText)?.text?.isNullOrBlank() == true
        ) {
            digitSlots
                .map { it.symbolView }
                .onDigitDeleted(index)
            // The event is consumed even at index 0, where there is no slot to move back to.
            return true
        }

        return false
    }

    /**
     * With all text selected on focus, typing into a filled slot replaces its character instead of
     * adding a second one.
     */
    private fun configureSelectAll() {
        digitSlots.forEach {
            it.symbolView.setSelectAllOnFocus(true)
        }
    }

    /**
     * The child fields are disabled too, because disabling the container alone would leave them
     * editable.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        digitSlots.forEach {
            it.symbolView.isEnabled = enabled
        }
    }

}
