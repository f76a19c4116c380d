package io.brarorix.pie.payout.ui.error

import androidx.core.view.isVisible
import io.brarorix.pie.payout.databinding.FragmentPayoutErrorBinding

/**
 * Shows or hides the error screen's toolbar.
 */
internal fun FragmentPayoutErrorBinding.toggleToolbar(visible: Boolean) {
    pieToolbar.isVisible = visible
}
