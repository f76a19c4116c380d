/*
 * A passport screen that enables photos and treats skipping as going back.
 */
package io.brarorix.pie.account.ui.passport

import io.brarorix.pie.proofs.ui.passport.BasePassportFragmentV2

class PassportFragmentV2 : BasePassportFragmentV2() {

    override fun isPhotoEnabled(): Boolean {
        return true
    }

    override fun onSkipRequested() {
       onBackPressed()
    }
}
