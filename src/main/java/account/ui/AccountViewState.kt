/*
 * Holds the account screen's view state (a progress flag, an optional user and a list of items)
 * and moves it through an Android Parcel. writeToParcel and the Parcel constructor must walk the
 * fields in the same order. The CREATOR companion sends createFromParcel to that constructor.
 */
package account.ui

import android.os.Parcel
import android.os.Parcelable
import app.account.User
import app.mvi.ViewState
import io.brarorix.pie.account.ui.account.AccountItem

data class AccountViewState(
    val inProgress: Boolean = false,
    val user: User? = null,
    val accountListItems: List<AccountItem> = emptyList(),
) : ViewState, Parcelable {
    /**
     * Reads mirror writeToParcel: an int flag where any nonzero value means true, then the user,
     * then a count followed by that many items. For example, two items are stored as 2 followed by
     * two parcelables.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readParcelable(AccountViewState::class.java.classLoader),
        parcel.readInt().let { size ->
            @Suppress("UNCHECKED_CAST")
            (ArrayList<AccountItem?>(size).apply {
                repeat(size) {
                    add(parcel.readParcelable(AccountViewState::class.java.classLoader))
                }
            } as List<AccountItem>)
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag is written as 1 or 0 because the constructor reads it back with readInt.
        parcel.writeInt(if (inProgress) 1 else 0)
        parcel.writeParcelable(user, flags)
        with(parcel) {
            writeInt(accountListItems.size)
            accountListItems.forEach {
                writeParcelable(it, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the creator through a static field named CREATOR, so the companion must keep
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<AccountViewState> {
        override fun createFromParcel(parcel: Parcel): AccountViewState {
            return AccountViewState(parcel)
        }

        override fun newArray(size: Int): Array<AccountViewState?> {
            return arrayOfNulls(size)
        }

    }
}
