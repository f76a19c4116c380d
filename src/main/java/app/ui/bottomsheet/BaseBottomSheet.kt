/*
 * Base for bottom sheet dialogs built from a content layout, with every sheet given the app's
 * bottom sheet theme overlay.
 */
package app.ui.bottomsheet

import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import io.brarorix.pie.common.core.R

abstract class BaseBottomSheet(@LayoutRes contentLayoutId: Int) : BottomSheetDialogFragment(contentLayoutId) {

    override fun getTheme(): Int = R.style.ThemeOverlay_App_BottomSheetDialog
}
