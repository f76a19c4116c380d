/*
 * Declares a closed action set whose only member carries an optional notification.
 */
package app.esim.home

import app.notification2.PieNotification
import app.viewstate.Action

/**
 * All the possible [Action]s.
 */
sealed class PieAction : Action {
    data class GetDataAction(val pieNotification: PieNotification?) : PieAction()
}
