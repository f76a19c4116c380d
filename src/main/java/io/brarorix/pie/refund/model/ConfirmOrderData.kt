/*
 * Parcelable property identity plus claim method, passable between Android components.
 */
package io.brarorix.pie.refund.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmOrderData(
    val propertyId: String,
    val propertyName: String,
    val claimMethod: OrderClaimMethod
): Parcelable
