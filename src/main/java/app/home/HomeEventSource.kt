/*
 * Declares a single query that returns an optional PieNotification.
 */
package app.home

import app.notification2.PieNotification

interface HomeEventSource {

    fun getOrder(): PieNotification?

}
