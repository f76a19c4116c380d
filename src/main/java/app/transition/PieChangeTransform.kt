/*
 * Limits ChangeTransform to PieToolbar views and forces it to animate them. The start values get a
 * matrix with a tiny x translation and the end values get the identity, so the captured matrices
 * always differ and the parent class builds an animator even when the toolbar's real transform is
 * unchanged. Other views get no animator.
 */
package app.transition

import android.animation.Animator
import android.graphics.Matrix
import android.view.ViewGroup
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import androidx.transition.ChangeTransform
import androidx.transition.TransitionValues

class PieChangeTransform : ChangeTransform() {

    private fun isToolbarTransition(transitionValues: TransitionValues?): Boolean {
        return transitionValues?.view is PieToolbar
    }

    override fun captureStartValues(transitionValues: TransitionValues) {
        super.captureStartValues(transitionValues)
        if (isToolbarTransition(transitionValues)) {
            // Overwrites the matrix entry that ChangeTransform compares. A shift of 0.0001 px is
            // too small to see.
            transitionValues.values["android:changeTransform:matrix"] = shiftMatrix // set transform to a tiny x translation
        }
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        super.captureEndValues(transitionValues)
        if (isToolbarTransition(transitionValues)) {
            transitionValues.values["android:changeTransform:matrix"] = identityMatrix // set transform to scale 1x1
        }
    }

    override fun createAnimator(sceneRoot: ViewGroup, startValues: TransitionValues?, endValues: TransitionValues?): Animator? {
        // Only the start values are checked. A null start gives no animator.
        return if (isToolbarTransition(startValues)) {
            super.createAnimator(sceneRoot, startValues, endValues)
        } else {
            null
        }
    }

    companion object {
        private val identityMatrix = Matrix().apply {
            val matrixValues = floatArrayOf(
                1F, 0F, 0F,
                0F, 1F, 0F,
                0F, 0F, 1F
            )
            setValues(matrixValues)
        }

        private val shiftMatrix = Matrix().apply {
            val matrixValues = floatArrayOf(
                1F, 0F, 0.0001F,
                0F, 1F, 0F,
                0F, 0F, 1F
            )
            setValues(matrixValues)
        }
    }
}
