/*
 * Builds the ordered account list as a details header with address, passport and payout rows, a
 * payments header with the AlreVex row, and a services header with the ESim row. Each stateful row
 * takes its status from a draft flag or from the user's proofs and accounts. The copy helpers
 * return new AccountViewState values that either set the user and list together or toggle
 * inProgress.
 */
package io.brarorix.pie.account.ui.account

import account.ui.AccountViewState
import app.proof.ProofStatus
import strings.AddressStrings
import app.account.User
import app.account.getPassportProofId
import app.account.hasPendingHomeAddressProof
import app.account.hasPendingPassportProof
import app.account.homeAddressProof
import app.account.passportProof

internal fun buildItems(
    user: User,
    isAddressDraftDataAvailable: Boolean,
    isPassportDraftDataAvailable: Boolean,
): List<AccountItem> {
    return buildList {

        add(
            AccountItem.Header(
                title = AddressStrings.accountDetailsTitle
            )
        )

        add(
            AccountItem.StatefulItem.Address(
                status = if (isAddressDraftDataAvailable) {
                    // A local draft takes precedence, so the row shows DRAFT even when a change
                    // request is waiting.
                    AccountItem.StatefulItem.Status.DRAFT
                } else {
                    val proof = user.homeAddressProof()
                    // Order is CHANGE_REQUEST to WARNING, then pending proof to DONE, else NEW;
                    // with no proof the safe call yields null, which fails the comparison and
                    // falls through.
                    if (proof?.status == ProofStatus.CHANGE_REQUEST) {
                        AccountItem.StatefulItem.Status.WARNING
                    } else if (user.hasPendingHomeAddressProof()) {
                        AccountItem.StatefulItem.Status.DONE
                    } else {
                        AccountItem.StatefulItem.Status.NEW
                    }
                }
            )
        )

        add(
            AccountItem.StatefulItem.Passport2(
                status = if (isPassportDraftDataAvailable) {
                    AccountItem.StatefulItem.Status.DRAFT
                } else {
                    val proof = user.passportProof()
                    if (proof?.status == ProofStatus.CHANGE_REQUEST) {
                        AccountItem.StatefulItem.Status.WARNING
                    } else if (user.hasPendingPassportProof()) {
                        AccountItem.StatefulItem.Status.DONE
                    } else {
                        AccountItem.StatefulItem.Status.NEW
                    }
                },
                passportId = requireNotNull(user.getPassportProofId())
            )
        )

        add(
            AccountItem.StatefulItem.PayoutMethod2(
                status = if (user.payableAccount != null) {
                    AccountItem.StatefulItem.Status.DONE
                } else {
                    AccountItem.StatefulItem.Status.NEW
                }
            )
        )

        add(
            AccountItem.Header(
                title = AddressStrings.paymentsTitle
            )
        )

        add(
            AccountItem.StatefulItem.AlreVex(
                status = if (user.chargeableAccount != null) {
                    AccountItem.StatefulItem.Status.DONE
                } else {
                    AccountItem.StatefulItem.Status.NEW
                }
            )
        )

        add(AccountItem.Header(title = AddressStrings.servicesTitle))
        // ESim is added without a status computed from the user.
        add(AccountItem.StatefulItem.ESim)
    }
}

/**
 * User and list are replaced in one copy so they cannot drift apart.
 */
internal fun AccountViewState.copyWithItems(
    user: User,
    items: List<AccountItem>,
): AccountViewState = copy(
    user = user,
    accountListItems = items,
)

/**
 * Only inProgress changes, and the user and items stay as they were.
 */
internal fun AccountViewState.copyWithLoading(): AccountViewState =
    copy(inProgress = true)

internal fun AccountViewState.copyWithoutLoading(): AccountViewState =
    copy(inProgress = false)
