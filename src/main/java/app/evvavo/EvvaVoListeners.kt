package app.evvavo

import androidx.fragment.app.Fragment

/**
 * Null if either parent is missing or the grandparent doesn't implement EvvaVoListener.
 */
fun Fragment.lazyEvvaVoListener(): Lazy<EvvaVoListener?> = lazy {
    parentFragment?.parentFragment as? EvvaVoListener
}
