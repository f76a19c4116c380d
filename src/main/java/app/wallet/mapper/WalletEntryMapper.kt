/*
 * Maps wallet entry responses to domain models and returns null instead of throwing. Each required
 * value goes through requireField, and a null result ends construction at once via return null;
 * note and popup values are passed on without a check.
 */
package app.wallet.mapper

import io.brarorix.pie.common.domain.model.wallet.PieWalletEntry
import api.mapping.requireField
import app.wallet.model.PieWalletEntryDetail
import app.wallet.response.PieWalletEntryDetailResponse
import app.wallet.response.PieWalletEntryResponse

fun PieWalletEntryDetailResponse.toEntryDetail(): PieWalletEntryDetail? {
    return PieWalletEntryDetail(
        label = label.requireField("label", this) ?: return null,
        text = text.requireField("text", this) ?: return null,
    )
}

fun PieWalletEntryResponse.toPieWalletEntry(): PieWalletEntry? {
    return PieWalletEntry(
        id = id.requireField("id", this) ?: return null,
        title = title.requireField("title", this) ?: return null,
        description = description.requireField("description", this) ?: return null,
        transactionTime = transactionTime.requireField("transaction_time", this) ?: return null,
        amount = amount.requireField("amount", this) ?: return null,
        note = note,
        popupTitle = popup?.title,
        popupText = popup?.text,
        details = details?.mapNotNull { it?.toEntryDetail() } ?: emptyList(),
    )
}
