/*
 * Fills the note and amount label of a payout success binding with one of two string pairs, chosen
 * by payout method.
 */
package payout5

import io.brarorix.pie.common.domain.model.payout.PayoutMethod
import io.brarorix.pie.payout.databinding.FragmentPayoutSuccessBinding
import resources.PayoutStrings

internal fun FragmentPayoutSuccessBinding.bindPayoutMessage(payoutMethod: PayoutMethod) {
    when (payoutMethod) {
        // WECHAT and PAYPAL share the wallet texts; every other constant falls to the default
        // pair.
        PayoutMethod.WECHAT, PayoutMethod.PAYPAL -> {
            note.setText(PayoutStrings.walletNote)
            amountLabel.setText(PayoutStrings.walletAmountLabel)
        }
        else -> {
            note.setText(PayoutStrings.defaultNote)
            amountLabel.setText(PayoutStrings.defaultAmountLabel)
        }
    }
}
