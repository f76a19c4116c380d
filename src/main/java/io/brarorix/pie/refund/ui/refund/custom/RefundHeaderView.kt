/*
 * Draws the refund screen's header: a balance and currency readout plus five buttons whose clicks
 * are forwarded to replaceable callback properties. Construction inflates the layout, sets the
 * toolbar background colour and top padding, then wires each button to a private handler that
 * invokes the matching callback. The host assigns the callbacks and calls showBalance whenever the
 * balance changes, and that call decides which action buttons appear.
 */
package io.brarorix.pie.refund.ui.refund.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.ui2.getColor
import app.ui2.inflater
import app.ui2.updateTopPaddingBasedOnStatusBarHeight
import io.brarorix.pie.refund.databinding.ViewRefundHeaderBinding
import resources.Colors

class RefundHeaderView(context: Context, attr: AttributeSet?) :
    ConstraintLayout(context, attr) {

    /**
     * Declared above the init block, so it is already inflated when bindClickListeners runs there;
     * the layout is inflated with this view as its parent.
     */
    private val binding: ViewRefundHeaderBinding =
        ViewRefundHeaderBinding.inflate(inflater(), this)

    /**
     * The callbacks default to no-ops, so a click before the host assigns them does nothing; the
     * handlers read these properties at click time, so a later reassignment takes effect without
     * rebinding.
     */
    var onRefundHistoryClicked: () -> Unit = {}
    var onIntercomChatClicked: () -> Unit = {}
    var onAddRefundMethodClicked: () -> Unit = {}
    var onWithdrawRefundClicked: () -> Unit = {}
    var onDonateClicked: () -> Unit = {}

    init {
        setBackgroundColor(context.getColor(Colors.refund_toolbar_background))
        updateTopPaddingBasedOnStatusBarHeight()

        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.refundHistoryButton.setOnClickListener { onRefundHistoryButtonClick(it) }
        binding.intercomChatButton.setOnClickListener { onIntercomChatButtonClick(it) }
        binding.addRefundMethodButton.setOnClickListener { onAddRefundMethodButtonClick(it) }
        binding.withdrawRefundButton.setOnClickListener { onWithdrawRefundButtonClick(it) }
        binding.donateButton.setOnClickListener { onDonateButtonClick(it) }
    }

    private fun onRefundHistoryButtonClick(v: View) = onRefundHistoryClicked()
    private fun onIntercomChatButtonClick(v: View) = onIntercomChatClicked()
    private fun onAddRefundMethodButtonClick(v: View) = onAddRefundMethodClicked()
    private fun onWithdrawRefundButtonClick(v: View) = onWithdrawRefundClicked()
    private fun onDonateButtonClick(v: View) = onDonateClicked()


    fun showBalance(
        formattedBalance: String,
        currency: String,
        canWithdraw: Boolean,
        hasRefundMethod: Boolean,
    ) {
        binding.balanceText.text = formattedBalance
        binding.currencyText.text = currency

        // The add-method button is shown only while no refund method exists.
        binding.addRefundMethodButton.isGone = hasRefundMethod

        // Withdraw and donate need both flags, e.g. canWithdraw true with hasRefundMethod false
        // leaves only the add-method button visible.
        val showWithdraw = canWithdraw && hasRefundMethod
        binding.withdrawRefundButton.isVisible = showWithdraw
        binding.donateButton.isVisible = showWithdraw

    }

}
