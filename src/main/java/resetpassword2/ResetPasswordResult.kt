/*
 * Defines the reset screen's states: idle, loading, success, or an error with its cause.
 */
package resetpassword2

import app.viewstate.ResultMarker

sealed class ResetPasswordResult : ResultMarker {
    object Idle : ResetPasswordResult()
    object Loading : ResetPasswordResult()
    object Success : ResetPasswordResult()
    data class ErrorResult(val t: Throwable) : ResetPasswordResult()
}
