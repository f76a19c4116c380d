/*
 * Pushes the payout method, balance text and account nickname into the summary view, substituting
 * empty strings when either nullable text is null.
 */
package app.payout.submit

import io.brarorix.pie.common.domain.model.payout.PayoutMethod
import io.brarorix.pie.payout.databinding.FragmentPayoutSubmitBinding

internal fun FragmentPayoutSubmitBinding.bindPayoutSummary(
    payoutMethod: PayoutMethod,
    formattedBalance: String?,
    payableAccountNickname: String?
) {
    payoutSummary.setSummary(
        payoutMethod,
        formattedBalance.orEmpty(),
        payableAccountNickname.orEmpty()
    )
}
