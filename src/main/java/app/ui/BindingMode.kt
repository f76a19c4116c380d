/*
 * Lists two binding modes, BIND and INFLATE, which carry no data or behaviour.
 */
package app.ui

enum class BindingMode {
    BIND,
    INFLATE
}
