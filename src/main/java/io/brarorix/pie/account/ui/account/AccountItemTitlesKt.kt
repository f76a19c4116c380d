/*
 * Maps each StatefulItem variant to its title Int from AccountItemTitles.
 */
package io.brarorix.pie.account.ui.account

import io.brarorix.pie.account.ui.account.AccountItem.StatefulItem
import io.brarorix.pie.account.ui.account.AccountItemTitles

fun StatefulItem.titleResOf(): Int {
    // With no else branch, this when compiles only while it covers every variant, so a new
    // StatefulItem subtype needs a title here.
    return when (this) {
        is StatefulItem.Address -> AccountItemTitles.addressTitle
        is StatefulItem.Passport2 -> AccountItemTitles.passportTitle
        is StatefulItem.PayoutMethod2 -> AccountItemTitles.payoutMethodTitle
        is StatefulItem.AlreVex -> AccountItemTitles.alreVexTitle
        is StatefulItem.ESim -> AccountItemTitles.eSimTitle
    }
}
