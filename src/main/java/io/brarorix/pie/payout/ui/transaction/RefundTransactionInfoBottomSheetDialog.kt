/*
 * A bottom sheet that shows the title and content passed in its navigation arguments. It passes
 * them to the base sheet's initUI once the view exists and reports the info screen to the tracker
 * on each start.
 */
package io.brarorix.pie.payout.ui.transaction

import app.refund.analytics.LedgerScreenTracker
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.ui.bottomsheet.GenericBottomSheet
import org.koin.android.ext.android.get
import refund.RefundTransactionInfoArgs

class RefundTransactionInfoBottomSheetDialog : GenericBottomSheet() {

    private val args: RefundTransactionInfoArgs by navArgs()

    override fun onStart() {
        super.onStart()
        (get<LedgerScreenTracker>())
            .trackLedgerDetailInfoScreen(RefundTransactionInfoBottomSheetDialog::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The arguments are read only after the view is created, so initUI can fill views that
        // already exist.
        initUI(args.title, args.content)
    }
}
