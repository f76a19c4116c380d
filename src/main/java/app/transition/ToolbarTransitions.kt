/*
 * Adds the toolbar transform only to a TransitionSet. Any other Transition is returned unchanged.
 */
package app.transition

import androidx.transition.Transition
import androidx.transition.TransitionSet

fun Transition.attachChangeTransform(): Transition {
    if (this is TransitionSet) {
        addTransition(PieChangeTransform())
    }

    return this
}
