/*
 * Parcelable account record with a required id, optional name fields and a usable flag.
 */
package app.account

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChargeableAccount(
    val id: String,
    val firstName: String?,
    val lastName: String?,
    val nickname: String?,
    val usable: Boolean,
) : Parcelable
