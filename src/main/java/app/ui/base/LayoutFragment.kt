/*
 * Inflates the constructor's layout id, adds a DisposableObserver to the lifecycle in onCreate,
 * and once the view exists routes both toolbar icon taps to onBackPressed.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.lifecycle.DisposableObserver
import io.brarorix.pie.core.ui.toolbar.PieToolbar
import yp.R

abstract class LayoutFragment(private val contentLayoutId: Int) : BaseFragment() {

    protected val lifecycleObserver = DisposableObserver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(lifecycleObserver)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater.inflate(contentLayoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is optional: if the layout has no view with this id, no taps are wired.
        view.findViewById<PieToolbar>(R.id.toolbar)?.apply {
            onLeftIconTap = this@LayoutFragment::onBackPressed
            onRightIconTap = this@LayoutFragment::onBackPressed
        }

    }
}
