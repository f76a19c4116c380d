/*
 * Function type with no arguments and no result, run for its effect.
 */
package app.core

fun interface CrashlyticsUserIdSetter : () -> Unit
