/*
 * Pairs a travel method with its display name; @Parcelize lets it be written into a Bundle.
 */
package app.proofs.departure

import app.selector.SelectorItem
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepartureMethodSelectorItem(
    val method: TravelTypeOption,
    val name: String
): SelectorItem {
    override val label: String
        get() = name
}
