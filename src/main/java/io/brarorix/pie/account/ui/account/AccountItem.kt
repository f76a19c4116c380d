package io.brarorix.pie.account.ui.account

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

/**
 * One row of the account screen: a section header, an item with a completion status, or an item
 * that only navigates somewhere.
 */
sealed class AccountItem : Parcelable {

    @get:StringRes
    abstract val labelResId: Int

    @Parcelize
    data class Header(@StringRes val title: Int) : AccountItem() {
        override val labelResId: Int get() = title
    }

    /**
     * An item whose row shows how far the user got with it; the label comes from titleResOf.
     */
    sealed class StatefulItem(open val status: Status?) : AccountItem() {

        override val labelResId: Int get() = titleResOf()

        enum class Status { NEW, DRAFT, WARNING, DONE }

        @Parcelize
        data class Address(override val status: Status) : StatefulItem(status)

        @Parcelize
        data class Passport2(override val status: Status, val passportId: String) : StatefulItem(status)

        @Parcelize
        data class PayoutMethod2(override val status: Status) : StatefulItem(status)

        @Parcelize
        data class AlreVex(override val status: Status) : StatefulItem(status)

        /** Has no status: the row never shows a status icon. */
        @Parcelize
        data object ESim : StatefulItem(null)
    }

    /**
     * An item that only opens another screen. Not sealed: each account screen handles the kinds
     * it shows.
     */
    abstract class SelectableItem(@StringRes override val labelResId: Int) : AccountItem() {

        @Parcelize
        data class Notifications(@StringRes val title: Int) : SelectableItem(title)

        @Parcelize
        data class Profile(@StringRes val title: Int) : SelectableItem(title)

        @Parcelize
        data class Document(@StringRes val title: Int, val link: String) : SelectableItem(title)

        @Parcelize
        data class Security(@StringRes val title: Int) : SelectableItem(title)

        @Parcelize
        data class Support(@StringRes val title: Int) : SelectableItem(title)

        @Parcelize
        data class WebPage(@StringRes val title: Int, val url: String) : SelectableItem(title)

        @Parcelize
        data class Session(@StringRes val title: Int) : SelectableItem(title)
    }
}
