/*
 * Shows the claim-details screen for one order and hands every user action back to the caller
 * through callbacks. The view state supplies the order, an optional status and the proof steps,
 * which fill a scrolling list under a collapsing top bar. The screen itself holds three flags:
 * whether the purchase-details sheet is open, and two agreement checkboxes. isSubmitAllowed
 * combines the checkboxes, the order's region and its proof completeness to enable the submit
 * button. Nothing is drawn while the order is null.
 */
package claimdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.rememberTopAppBarState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.FilledButton
import app.claims2.ClaimDetailsViewState
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.common.domain.model.proof.option.TravelTypeOption
import app.proof.state.ProofNavigation
import resources.IconIds
import resources.StringIds
import app.topappbar.MediumTopAppBar
import app.topappbar.TopBarAction

/**
 * Only the details sheet and the checkboxes are handled here; submit, back, support, badge, step
 * and customs taps are just passed to the callbacks.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showClaimDetails(
    modifier: Modifier = Modifier,
    viewState: ClaimDetailsViewState,
    onSubmitClick: () -> Unit,
    onBackClick: () -> Unit,
    onContactSupportClick: () -> Unit,
    onAlreVexClick: () -> Unit,
    onStepClick: (ProofNavigation.ProofStep) -> Unit,
    onCustomsLocationClick: (TravelTypeOption) -> Unit,
) {
    // Leaving early keeps the rest of the function working with a non-null order, and
    // isSubmitAllowed relies on this before it dereferences the order with !!.
    val order = viewState.order ?: return
    // A plain remember means an open sheet is not restored after the activity is recreated, while
    // the two checkbox flags below use rememberSaveable and keep their values.
    val showDetails = remember { mutableStateOf(false) }
    val accepted = rememberSaveable { mutableStateOf(false) }
    val refundClaimed = rememberSaveable { mutableStateOf(false) }
    // The bar collapses as the list scrolls up and stays collapsed until the list returns to the
    // top; the list's nestedScroll modifier feeds it the scroll events.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior(rememberTopAppBarState())

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier.matchParentSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            MediumTopAppBar(
                title = order.name,
                actions = listOf(
                    TopBarAction.IconAction(
                        iconResId = IconIds.details,
                        onClick = { showDetails.value = true },
                    ),
                    TopBarAction.IconAction(
                        iconResId = IconIds.support,
                        onClick = onContactSupportClick
                    )
                ),
                onBackClick = onBackClick,
                scrollBehavior = scrollBehavior
            )

            LazyColumn(
                modifier = Modifier
                    .nestedScroll(scrollBehavior.nestedScrollConnection)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                item {
                    InfoView(
                        modifier = modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        title = order.shortCode,
                        value = order.refundAmount
                    )
                }
                
                // The badge item exists only when a status is present; the date stays null when
                // the order has no alreVex data.
                viewState.status?.let { status ->
                    item {
                        AlreVexBadge(
                            modifier = Modifier.padding(top = 8.dp),
                            status = status,
                            date = order.alreVex?.expirationDate,
                            onClick = onAlreVexClick
                        )
                    }
                }

                // Adds the step rows to this LazyColumn; the customs callback is passed by
                // position.
                this.claimItems(viewState.steps, onItemClick = onStepClick, onCustomsLocationClick)

                // Japanese orders get a second checkbox, which isSubmitAllowed also requires.
                if (order.region == Region.JP) {
                    item {
                        LegalAgreementView(
                            modifier = Modifier.padding(top = 8.dp),
                            labelRes = StringIds.refundClaimedLabel,
                            checked = refundClaimed.value,
                            onCheckedChange = { refundClaimed.value = !refundClaimed.value }
                        )
                    }
                }

                item {
                    LegalAgreementView(
                        modifier = Modifier.padding(top = 8.dp),
                        labelRes = StringIds.acceptedLabel,
                        checked = accepted.value,
                        onCheckedChange = { accepted.value = !accepted.value }
                    )
                }

                item {
                    FilledButton(
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        text = stringResource(StringIds.submitClaim),
                        onClick = onSubmitClick,
                        enabled = isSubmitAllowed(viewState, accepted, refundClaimed)
                    )
                }
            }
        }
    }

    // The sheet is composed after the Box and appears over the screen, and its params are rebuilt
    // from the order on each recomposition while it is open.
    if (showDetails.value) {
        val purchaseDetailsViewParams = PurchaseDetailsViewParams.fromOrder(order)
        PurchaseDetailsBottomSheet(
            params = purchaseDetailsViewParams,
            onDismiss = { showDetails.value = false }
        )
    }
}

// Japanese claims additionally require the second agreement to be checked.
private fun isSubmitAllowed(
    viewState: ClaimDetailsViewState,
    accepted: MutableState<Boolean>,
    refundClaimed: MutableState<Boolean>
): Boolean = when (viewState.order!!.region) {
    // For example, a JP order with accepted true, refundClaimed false and all proofs complete
    // gives false; the same flags on a non-JP order give true, because refundClaimed is ignored
    // there.
    Region.JP -> accepted.value && refundClaimed.value && viewState.order!!.areAllProofsComplete()
    else -> accepted.value && viewState.order!!.areAllProofsComplete()
}
