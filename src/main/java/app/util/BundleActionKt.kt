/*
 * Maps a notification decoded from a Bundle to the data refresh it needs, returning null for
 * notification types that need none.
 */
package app.util

import android.os.Bundle
import app.notification2.PieNotification
import app.notification2.toPieNotification

fun Bundle.toRefreshAction(): RefreshAction? {
    return when (this.toPieNotification()) {
        is PieNotification.ESimDataUsageAlert -> RefreshAction.REFRESH_ESIM_CARDS_ACTION
        is PieNotification.CustomsStampReminder -> RefreshAction.REFRESH_ORDERS_ACTION
        else -> null
    }
}
