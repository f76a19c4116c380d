/*
 * Results the reset-password view model emits: loading, success, a wrapped error, or dismissed.
 */
package app.resetpassword

import app.viewstate.ResultMarker

sealed class ResetPasswordResult: ResultMarker {
    object Loading : ResetPasswordResult()
    object Success : ResetPasswordResult()
    data class ErrorResult(val t: Throwable) : ResetPasswordResult()
    object Dismissed : ResetPasswordResult()
}
