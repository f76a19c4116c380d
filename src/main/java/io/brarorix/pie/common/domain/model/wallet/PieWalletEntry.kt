/*
 * Immutable wallet entry holding display strings, an optional note and popup text, and a list of
 * detail rows.
 */
package io.brarorix.pie.common.domain.model.wallet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import app.wallet.model.PieWalletEntryDetail

/**
 * Parcelize generates the Parcelable code, so every field type, PieWalletEntryDetail included,
 * must be parcelable.
 */
@Parcelize
data class PieWalletEntry(
    val id: Long,
    val title: String,
    val description: String,
    val transactionTime: String,
    val amount: String,
    val note: String?,
    val popupTitle: String?,
    val popupText: String?,
    val details: List<PieWalletEntryDetail>
) : Parcelable
