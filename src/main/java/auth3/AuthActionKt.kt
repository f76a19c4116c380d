/*
 * Null-aware checks on the in-progress auth action: null counts as unset, and matches accepts any
 * action when nothing is set.
 */
package auth3

internal fun AuthAction?.isUnset(): Boolean {
    return this == null
}

internal infix fun AuthAction?.matches(action: AuthAction): Boolean {
    return this == null || this == action
}
