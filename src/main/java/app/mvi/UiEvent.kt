package app.mvi

/**
 * One-off event sent by an MviViewModel to its screen.
 */
interface UiEvent
