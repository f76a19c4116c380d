/*
 * Turns a list of proof navigation entries into lazy list rows: ordinary proof steps become
 * clickable rows, the customs and pie counter location steps get their own views, and outcomes
 * become section headers. `claimItems` extends `LazyListScope`, so it has to be called inside a
 * lazy list builder. Clicks on steps and on the customs location are passed straight to the
 * caller's callbacks.
 */
package claimdetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.claims2.toIconRes
import app.claims2.toLabelRes
import app.claims2.toTitleRes
import app.proof.state.ProofNavigation
import app.proof.state.ProofNavigation.ProofStep
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption

/**
 * Only outcome headers use this; the caller supplies spacing through `modifier`, while colour and
 * type style come from the current Material theme.
 */
@Composable
private fun StepHeaderView(
    modifier: Modifier = Modifier,
    text: String
) {
    Text(
        text = text,
        modifier = modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelMedium
    )
}

fun LazyListScope.claimItems(
    items: List<ProofNavigation>,
    onItemClick: (ProofStep) -> Unit,
    onCustomsLocationClick: (TravelTypeOption) -> Unit
) {
    // No key is given, so rows are identified by position; if the list is reordered, row state
    // follows the index rather than the step.
    items(
        count = items.size,
    ) { stepIndex ->
        when (val step = items[stepIndex]) {
            is ProofStep -> {
                // Ten step types share one row layout; any other `ProofStep` subtype reaches
                // `else` and renders nothing.
                when (step) {
                    is ProofStep.DepartureDetails,
                    is ProofStep.HomeAddress,
                    is ProofStep.ProofOfResidence,
                    is ProofStep.PurchasedItems,
                    is ProofStep.Receipt,
                    is ProofStep.ReceiptSticker,
                    is ProofStep.GardaLin,
                    is ProofStep.CustomsStamp,
                    is ProofStep.ZalmeRix,
                    is ProofStep.TravelId -> {
                        // The click lambda captures this `step`, so `onItemClick` receives the
                        // exact step that was tapped.
                        ListItemView(
                            status = step.state,
                            label = stringResource(step.toTitleRes()),
                            iconResId = step.toIconRes(),
                            onClick = { onItemClick(step) },
                        )
                    }

                    is ProofStep.CustomsLocation -> {
                        // The callback is passed through unchanged, so `CustomsLocationView`
                        // decides which `TravelTypeOption` it reports.
                        CustomsLocationView(
                            modifier = Modifier.padding(
                                top = 8.dp
                            ),
                            travelType = step.travelType,
                            latLng = step.latLng,
                            onClick = onCustomsLocationClick
                        )
                    }

                    is ProofStep.PieCounterLocation -> {
                        // The fixed 160dp height and full width give this view a set size inside
                        // the list.
                        PieCounterLocationView(
                            modifier = Modifier
                                .padding(top = 8.dp)
                                .fillMaxWidth()
                                .height(160.dp),
                            claimCode = step.claimCode,
                            pieCounter = step.pieCounter
                        )
                    }

                    else -> {}
                }
            }

            is ProofNavigation.Outcome -> {
                // The 16dp top padding is twice the padding used by the location views, separating
                // each outcome group from the rows above it.
                StepHeaderView(
                    modifier = Modifier.padding(
                        top = 16.dp,
                    ),
                    text = stringResource(step.toLabelRes())
                )
            }

            else -> {}
        }
    }
}
