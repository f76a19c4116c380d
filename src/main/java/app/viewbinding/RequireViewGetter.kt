/*
 * Supplies a fragment's view through requireView, as a function object.
 */
package app.viewbinding

import android.view.View
import androidx.fragment.app.Fragment

object RequireViewGetter : (Fragment) -> View {
    override fun invoke(fragment: Fragment): View = fragment.requireView()
}
