package app.transition

import p8.Transition
import p8.TransitionSet

/**
 * Only a TransitionSet gets a PieChangeTransform; any other transition returns unchanged.
 */
fun Transition.attachChangeTransform(): Transition {
    if (this is TransitionSet) {
        y0(PieChangeTransform())
    }

    return this
}
