/*
 * Events the splash view model emits: success, or an error with its cause.
 */
package io.brarorix.pie.splash.ui.splashscreen

import app.mvi.UiEvent

sealed class SplashState : UiEvent {
    data object Success : SplashState()
    data class GenericError(val throwable: Throwable) : SplashState()
}
