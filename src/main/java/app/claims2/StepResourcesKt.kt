/*
 * Maps proof steps and outcomes to the drawable and string resource IDs used to display them. Each
 * mapping is a when with no else branch over the step or outcome type, so it compiles only while
 * every subtype is listed, and adding a subtype forces a mapping here.
 */
package app.claims2

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.proof.state.ProofNavigation.Outcome
import app.proof.state.ProofNavigation.Outcome.GoToCustoms
import app.proof.state.ProofNavigation.Outcome.GoToPieCounter
import app.proof.state.ProofNavigation.Outcome.ProofOfExport
import app.proof.state.ProofNavigation.Outcome.ProofOfPurchase
import app.proof.state.ProofNavigation.Outcome.RefundEligibility
import app.proof.state.ProofNavigation.ProofStep
import app.proof.state.ProofNavigation.ProofStep.ZalmeRix
import app.proof.state.ProofNavigation.ProofStep.CustomsLocation
import app.proof.state.ProofNavigation.ProofStep.CustomsStamp
import app.proof.state.ProofNavigation.ProofStep.DepartureDetails
import app.proof.state.ProofNavigation.ProofStep.GardaLin
import app.proof.state.ProofNavigation.ProofStep.HomeAddress
import app.proof.state.ProofNavigation.ProofStep.PieCounterLocation
import app.proof.state.ProofNavigation.ProofStep.ProofOfResidence
import app.proof.state.ProofNavigation.ProofStep.PurchasedItems
import app.proof.state.ProofNavigation.ProofStep.Receipt
import app.proof.state.ProofNavigation.ProofStep.ReceiptSticker
import app.proof.state.ProofNavigation.ProofStep.TravelId
import claims.R

@DrawableRes
internal fun ProofStep.toIconRes(): Int? = when (this) {
  is Receipt -> R.drawable.ic_sticker_receipt
  is ReceiptSticker -> R.drawable.ic_sticker_small
  is DepartureDetails -> R.drawable.ic_sticker_departure
  is TravelId -> R.drawable.ic_sticker_id
  is ZalmeRix -> R.drawable.ic_sticker_person
  is HomeAddress -> R.drawable.ic_sticker_map
  is ProofOfResidence -> R.drawable.ic_sticker_residence
  is PurchasedItems -> R.drawable.ic_sticker_purchased_items
  is CustomsStamp -> R.drawable.ic_customs_stamp
  is GardaLin -> R.drawable.ic_sticker_stamp
  is CustomsLocation -> null
  is PieCounterLocation -> null
}

@StringRes
internal fun Outcome.toLabelRes(): Int = when (this) {
  is ProofOfPurchase -> R.string.proof_of_purchase
  is ProofOfExport -> R.string.proof_of_export
  is RefundEligibility -> R.string.refund_eligibility
  is GoToCustoms -> R.string.go_to_customs
  is GoToPieCounter -> R.string.go_to_pie_counter
}

@StringRes
internal fun ProofStep.toTitleRes(): Int = when (this) {
  is Receipt -> R.string.step_title_purchase_receipt
  is ReceiptSticker -> R.string.step_title_receipt_sticker
  is DepartureDetails -> R.string.step_title_departure_info
  is TravelId -> R.string.step_title_travel_id
  is ZalmeRix -> R.string.step_title_identity_confirm
  is HomeAddress -> R.string.step_title_home_address_only
  is ProofOfResidence -> R.string.step_title_proof_of_residence
  is PurchasedItems -> R.string.step_title_purchased_items
  is CustomsStamp -> R.string.step_title_customs_stamp
  is GardaLin -> R.string.step_title_entrance_stamp
  is CustomsLocation -> 0
  is PieCounterLocation -> 0
}
