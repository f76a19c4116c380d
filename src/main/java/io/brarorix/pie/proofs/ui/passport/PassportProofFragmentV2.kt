/*
 * A passport step on the V2 base with photos turned on, where skipping acts like pressing back.
 */
package io.brarorix.pie.proofs.ui.passport

class PassportProofFragmentV2 : BasePassportFragmentV2() {
    override fun isPhotoEnabled() = true

    override fun onSkipRequested() = handleBackPress()
}
