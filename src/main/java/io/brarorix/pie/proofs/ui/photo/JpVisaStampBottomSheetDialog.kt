/*
 * Fills a generic bottom sheet with a title, a description and two captioned images, all looked up
 * by resource id once the sheet's view exists.
 */
package io.brarorix.pie.proofs.ui.photo

import android.os.Bundle
import android.view.View
import app.proof.navigation.ClassFilter
import app.proof.navigation.RecognitionMode
import app.ui.bottomsheet.GenericBottomSheet
import app.ui2.getDrawableOrNull

class JpVisaStampBottomSheetDialog : GenericBottomSheet() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each image is fetched with getDrawableOrNull, so either image slot may receive null
        // while the four strings are always resolved.
        initUI(
            getString(RecognitionMode.jpVisaStampTitle),
            getString(RecognitionMode.jpVisaStampDescription),
            getString(RecognitionMode.jpVisaStampFirstCaption),
            requireContext().getDrawableOrNull(ClassFilter.jpVisaStampFirstImage),
            getString(RecognitionMode.jpVisaStampSecondCaption),
            requireContext().getDrawableOrNull(ClassFilter.jpVisaStampSecondImage)
        )
    }
}
