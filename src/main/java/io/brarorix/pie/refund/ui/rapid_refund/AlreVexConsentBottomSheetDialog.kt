/*
 * Shows a bottom sheet whose title and message are the consent texts from the shared string
 * resources.
 */
package io.brarorix.pie.refund.ui.rapid_refund

import android.os.Bundle
import android.view.View
import app.ui.bottomsheet.GenericBottomSheet
import sharedresources.StringIds

class AlreVexConsentBottomSheetDialog : GenericBottomSheet() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the sheet's view exists when initUI receives the
        // title, then the message.
        this.initUI(
            getString(StringIds.alreVexConsentTitle),
            getString(StringIds.alreVexConsentMessage),
        )
    }
}
