/*
 * Callback interface that delivers one String result to its implementer.
 */
package io.brarorix.pie.core.ui.hover_notification

interface StringCallback {
    fun onResult(result: String)
}
