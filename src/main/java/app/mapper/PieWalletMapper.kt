/*
 * Converts wallet entries between the PieWalletEntry domain type and the stored
 * PieWalletEntryEntity. A private helper in each direction maps every nested detail. Entry fields
 * and each detail's label and text are copied unchanged; only the storage-side internalId has no
 * domain counterpart, so it is dropped when reading and set to 0L when writing.
 */
package app.mapper

import app.model.PieWalletEntryEntity
import app.model.PieWalletEntryDetailEntity
import app.wallet.model.PieWalletEntryDetail
import io.brarorix.pie.common.domain.model.wallet.PieWalletEntry

object PieWalletMapper 
{
    // The stored id becomes id, and internalId is not carried over.
    fun toPieWalletEntry(model: PieWalletEntryEntity): PieWalletEntry =
        PieWalletEntry(
            id = model.id,
            title = model.title,
            description = model.description,
            transactionTime = model.transactionTime,
            amount = model.amount,
            note = model.note,
            popupTitle = model.popupTitle,
            popupText = model.popupText,
            details = model.details.map { toPieWalletEntryDetail(it) },
        )

    // Called once per detail through map, so the order is kept and an empty details list gives an
    // empty list.
    private fun toPieWalletEntryDetail(model: PieWalletEntryDetailEntity): PieWalletEntryDetail =
        PieWalletEntryDetail(
            label = model.label,
            text = model.text,
        )

    // Every result has internalId 0L, and the entry's identity goes into id.
    fun toWalletEntry(entry: PieWalletEntry): PieWalletEntryEntity =
        PieWalletEntryEntity(
            internalId = 0L,
            id = entry.id,
            title = entry.title,
            description = entry.description,
            transactionTime = entry.transactionTime,
            amount = entry.amount,
            note = entry.note,
            popupTitle = entry.popupTitle,
            popupText = entry.popupText,
            details = entry.details.map { toWalletEntryDetail(it) },
        )

    // Mirror of toPieWalletEntryDetail, used by toWalletEntry for each detail in order.
    private fun toWalletEntryDetail(detail: PieWalletEntryDetail): PieWalletEntryDetailEntity =
        PieWalletEntryDetailEntity(
            label = detail.label,
            text = detail.text,
        )
}
