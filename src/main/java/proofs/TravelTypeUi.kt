/*
 * Maps each transport option to its icon and its localized label for display.
 */
package proofs

import android.content.Context
import androidx.annotation.DrawableRes
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption

/**
 * The when has no else branch, so adding a TravelTypeOption constant fails to compile until it is
 * given an icon here.
 */
@DrawableRes
fun TravelTypeOption.getIconRes(): Int =
    when (this) {
        TravelTypeOption.FLIGHT -> R.drawable.ic_flight
        TravelTypeOption.CAR -> R.drawable.ic_directions_car
        TravelTypeOption.TRAIN -> R.drawable.ic_directions_rail
        TravelTypeOption.BOAT -> R.drawable.ic_directions_boat
    }

/**
 * These labels use the same string resources that the trips.expected_type keys resolve to in
 * DocumentType.
 */
fun TravelTypeOption.getDisplayName(context: Context): String =
    context.getString(
        when (this) {
            TravelTypeOption.FLIGHT -> R.string.expected_type_flight
            TravelTypeOption.CAR -> R.string.expected_type_car
            TravelTypeOption.TRAIN -> R.string.expected_type_train
            TravelTypeOption.BOAT -> R.string.expected_type_boat
        }
    )
