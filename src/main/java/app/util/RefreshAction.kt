/*
 * Kinds of data reload a notification can trigger, as mapped from Bundles.
 */
package app.util

enum class RefreshAction {
    REFRESH_ORDERS_ACTION,
    REFRESH_ESIM_CARDS_ACTION
}
