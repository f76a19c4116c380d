/*
 * Supplies a fragment's layoutInflater as a reusable function object.
 */
package app.viewbinding

import android.view.LayoutInflater
import androidx.fragment.app.Fragment

object LayoutInflaterGetter : (Fragment) -> LayoutInflater {
    override fun invoke(fragment: Fragment): LayoutInflater = fragment.layoutInflater
}
