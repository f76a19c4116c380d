/*
 * Custom view that inflates the payout summary layout into itself, sets its look from a styled
 * "state" attribute while being built, and shows the amount, method text and a note picked by
 * payout method. The state is fixed at construction, since changeState is private and only called
 * from init, while setSummary can be called any number of times.
 */
package io.brarorix.pie.payout.ui.custom

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.content.ContextCompat.getColor
import app.ui2.layoutInflater
import app.ui2.withStyledAttributes
import io.brarorix.pie.common.domain.model.payout.PayoutMethod
import io.brarorix.pie.payout.databinding.ViewPayoutSummaryBinding
import resources.PayoutStrings as AnonymizationField
import resources.Colors
import resources.Drawables
import io.brarorix.pie.R.styleable as ProcessingStatus

class PayoutSummaryView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    ConstraintLayout(context, attrs) {

    /**
     * Declared above init so the binding exists before changeState runs; attaching to this view
     * makes the layout's views its children.
     */
    private val binding = ViewPayoutSummaryBinding.inflate(layoutInflater, this, true)

    init {
        // A missing attribute reads as 0, which is SUBMIT; an unlisted code such as 5 gives null
        // and also falls back to SUBMIT.
        withStyledAttributes(attrs, ProcessingStatus.PayoutSummaryView) { val styledAttributes = this
            changeState(
                ViewState.fromCode(styledAttributes.getInt(ProcessingStatus.PayoutSummaryView_state, 0))
                    ?: ViewState.SUBMIT
            )
        }
    }

    private fun changeState(state: ViewState) {
        with(binding) {
            // In ERROR the background is tinted with the error color; in SUBMIT no tint is set.
            container.setBackgroundResource(Drawables.summaryBackground)
            when (state) {
                ViewState.ERROR -> {
                    submitGroup.isVisible = false
                    container.backgroundTintList =
                        ColorStateList.valueOf(getColor(context, Colors.error))
                }
                ViewState.SUBMIT -> submitGroup.isVisible = true
            }
        }
    }

    /**
     * A null or other method takes the generic label and note; PAYPAL gets the wallet label and
     * the PayPal note.
     */
    fun setSummary(method: PayoutMethod?, amount: String, payoutMethod: String) {
        with(binding) {
            amountLabel.setText(
                when (method) {
                    PayoutMethod.PAYPAL, PayoutMethod.WECHAT -> AnonymizationField.walletAmountLabel
                    else -> AnonymizationField.amountLabel
                }
            )
            amountText.text = amount
            payoutMethodText.text = payoutMethod
            this.note.setText(
                when (method) {
                    PayoutMethod.PAYPAL -> AnonymizationField.paypalPayoutNote
                    PayoutMethod.WECHAT -> AnonymizationField.wechatPayoutNote
                    else -> AnonymizationField.payoutNote
                }
            )
        }
    }

    // Codes match the values of the styled "state" attribute
    private enum class ViewState(private val code: Int) {
        SUBMIT(0),
        ERROR(1);

        companion object {
            /**
             * fromCode returns null for any code not in this map.
             */
            private val valueMap = ViewState.entries.associateBy(ViewState::code)
            fun fromCode(code: Int) = ViewState.valueMap[code]
        }
    }

}
