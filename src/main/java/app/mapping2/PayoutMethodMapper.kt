/*
 * Turns a payable account response into a PayableAccount only when it has an id, a known payout
 * method and is usable.
 */
package app.mapping2

import app.account.PayableAccount
import app.api.response.PayableAccountResponse
import io.brarorix.pie.common.domain.model.payout.PayoutMethod

object PayoutMethodMapper {
    fun map(response: PayableAccountResponse): PayableAccount? {
        // Returns null when the id is missing, the type is null, PayoutMethod.fromValue gives
        // null, or usable is not true.
        if (response.id == null) return null

        // The resolved payout method reaches the second let as it, so it is non-null inside the
        // constructor call.
        return response.type?.let { PayoutMethod.fromValue(it) } ?.let {
            if (response.usable == true) {
                // All remaining fields are copied as they are, including nulls.
                PayableAccount(
                    id = response.id,
                    payoutMethod = it,
                    accountId = response.accountId,
                    fullName = response.fullName,
                    scheme = response.scheme,
                    expiryYear = response.expiryYear,
                    expiryMonth = response.expiryMonth,
                    nickname = response.nickname,
                )
            } else {
                null
            }
        }
    }
}
