package io.brarorix.pie.payout.ui.success

import io.brarorix.pie.payout.databinding.FragmentPayoutSuccessBinding

/**
 * While navigation is locked the success screen's OK button can't be pressed.
 */
internal var FragmentPayoutSuccessBinding.lockNavigation: Boolean
    get() = !okButton.isEnabled
    set(value) {
        okButton.isEnabled = !value
    }
