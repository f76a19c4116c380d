package app.mapper

import app.model.WalletEntry
import app.model.WalletEntryDetail
import app.wallet.model.PieWalletEntryDetail
import io.brarorix.pie.common.domain.model.wallet.PieWalletEntry

object PieWalletMapper 
{
    // The stored id becomes entryId, and localId is not carried over.
    fun toPieWalletEntry(model: WalletEntry): PieWalletEntry =
        PieWalletEntry(
            entryId = model.id,
            title = model.title,
            description = model.description,
            transactionTime = model.transactionTime,
            amount = model.amount,
            note = model.note,
            popupTitle = model.popupTitle,
            popupText = model.popupText,
            details = model.details.map { toPieWalletEntryDetail(it) },
        )

    // Details map one to one and keep their order, so an empty list stays empty.
    private fun toPieWalletEntryDetail(model: WalletEntryDetail): PieWalletEntryDetail =
        PieWalletEntryDetail(
            label = model.label,
            text = model.text,
        )

    // Every result has localId 0L, and the entry's identity goes into id, copied from entryId.
    fun toWalletEntry(entry: PieWalletEntry): WalletEntry =
        WalletEntry(
            localId = 0L,
            id = entry.entryId,
            title = entry.title,
            description = entry.description,
            transactionTime = entry.transactionTime,
            amount = entry.amount,
            note = entry.note,
            popupTitle = entry.popupTitle,
            popupText = entry.popupText,
            details = entry.details.map { toWalletEntryDetail(it) },
        )

    private fun toWalletEntryDetail(detail: PieWalletEntryDetail): WalletEntryDetail =
        WalletEntryDetail(
            label = detail.label,
            text = detail.text,
        )
}
