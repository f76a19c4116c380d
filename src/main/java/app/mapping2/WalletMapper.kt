/*
 * Maps a chargeable account response to a ChargeableAccount, returning null when it has no id and
 * treating a null usable flag as false.
 */
package app.mapping2

import app.account.ChargeableAccount
import app.api.response.ChargeableAccountResponse

object WalletMapper {
    fun map(response: ChargeableAccountResponse): ChargeableAccount? {
        if (response.id == null) return null
        return ChargeableAccount(
                id = response.id,
                firstName = response.firstName,
                lastName = response.lastName,
                nickname = response.nickname,
                usable = response.usable == true,
        )
    }
}
