/*
 * Renders the payout-method setup screen: a currency button, content chosen by the view state's
 * selection state, and a modal currency picker sheet. Apart from opening the sheet, every action
 * goes out through the caller's callbacks. The only local state is a remembered Boolean flag that
 * decides whether the sheet is in composition. The button sets the flag, a dismiss clears it at
 * once, and picking a currency or going back animates the sheet closed and clears the flag only
 * after that animation ends.
 */
package sytefen.components

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import io.brarorix.pie.account.ui.payoutmethod.sytefen.PayoutMethodSelectionViewState
import io.brarorix.pie.account.ui.payoutmethod.sytefen.PayoutMethodSelectionViewState.SelectionState
import io.brarorix.pie.common.domain.model.Currency
import app.buttons.LiveChatButton
import mo.AddressStrings
import payment.PaymentMethod
import payout.PayoutMethodListItem
import payout.toPayoutMethodListItems
import payoutmethod.details.PayoutMethodDetailsView
import currencyselection.CurrencySelectionBottomSheet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Fills the screen and draws everything from viewState, which it never changes; each new viewState
 * from the caller recomposes the view.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PayoutMethodSelectionView(
    viewState: PayoutMethodSelectionViewState,
    onAvailablePayoutMethodClick: (PaymentMethod) -> Unit,
    onPayoutMethodChangeClick: () -> Unit,
    onLiveChatButtonClick: () -> Unit,
    onCurrencySelected: (Currency) -> Unit,
    onCurrencySelectionScreenShown: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // Skipping the partially expanded stop opens the sheet straight to full height, so hide()
        // takes it directly to hidden.
        val bottomSheetState = rememberModalBottomSheetState(
            skipPartiallyExpanded = true
        )
        // Lets click callbacks start the suspending hide(); its coroutines are cancelled when this
        // view leaves composition.
        val scope = rememberCoroutineScope()

        /// state for showing bottom sheet to pick currency. If true, bottom sheet is visible
        val showBottomSheet = remember { mutableStateOf(false) }

        Column(
            modifier = Modifier.padding(30.dp).fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Stays null until a currency is chosen, and the button gets that null as is.
            val currency = viewState.selectedCurrency?.code

            // The currency button is enabled only while the state has no payable account.
            val isLiveChatEnabled = viewState.hasPayableAccount.not()

            // Opens the currency picker bottom sheet
            CurrencySelectionButton(
                currencyCode = currency,
                enabled = isLiveChatEnabled,
                onClick = { showBottomSheet.setBottomSheetVisible(true) }
            )
            // Animates whenever selectionState changes. During a transition mode can be the
            // outgoing state, so the selected branch reads payableAccount from mode.
            AnimatedContent(
                targetState = viewState.selectionState,
                label = "main content",
            ) { mode ->
                when (mode) {
                    is SelectionState.NoCurrencySelected ->
                        InfoWithLiveChatView(
                            text = stringResource(AddressStrings.no_currency_selected_info),
                            onLiveChatButtonClick = onLiveChatButtonClick
                        )

                    is SelectionState.NoPayoutMethodsAvailable ->
                        InfoWithLiveChatView(
                            text = stringResource(AddressStrings.no_payout_methods_available_info),
                            onLiveChatButtonClick = onLiveChatButtonClick
                        )

                    is SelectionState.PayoutMethodSelected ->
                        PayoutMethodDetailsView(
                            payableAccount = mode.payableAccount,
                            onChangeButtonClick = onPayoutMethodChangeClick
                        )

                    is SelectionState.PayoutMethodsAvailable ->
                        AvailablePayoutMethodsView(
                            payoutMethods = viewState.selectedCurrency?.availablePayoutMethods
                                ?.toPayoutMethodListItems()
                                ?: emptyList(),
                            onAvailablePayoutMethodClick = onAvailablePayoutMethodClick
                        )
                }
            }
        }
        // Setting the flag to false removes the sheet and its effect from composition, so opening
        // it again restarts that effect.
        if (showBottomSheet.isBottomSheetVisible) {
            // In onCurrencySelected, launch returns at once, so the caller hears about the new
            // currency before the close animation ends. onDismiss only clears the flag and does
            // not animate.
            CurrencySelectionBottomSheet(
                sheetState = bottomSheetState,
                currencies = viewState.currencies,
                probableCurrenciesCodes = viewState.probableCurrenciesCodes,
                selectedCode = viewState.selectedCurrency?.code,
                onCurrencySelected = { currency ->
                    showBottomSheet.hideBottomSheet(scope, bottomSheetState)
                    onCurrencySelected(currency)
                },
                onDismiss = {
                    showBottomSheet.setBottomSheetVisible(false)
                },
                onBackClick = {
                    showBottomSheet.hideBottomSheet(scope, bottomSheetState)
                }
            )
            // This runs once each time the sheet enters composition, that is once per opening.
            LaunchedEffect(Unit) {
                onCurrencySelectionScreenShown()
            }
        }
    }
}

/**
 * Shows a title over the list. The list is empty when the selected currency is null.
 */
@Composable
private fun AvailablePayoutMethodsView(
    payoutMethods: List<PayoutMethodListItem>,
    onAvailablePayoutMethodClick: (PaymentMethod) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(
            text = stringResource(AddressStrings.available_payout_methods_title),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.titleLarge
        )
        PayoutMethodListView(
            items = payoutMethods,
            onItemClick = onAvailablePayoutMethodClick
        )
    }
}

/**
 * Shows the message near the top with the live chat button below it.
 */
@Composable
private fun InfoWithLiveChatView(text: String, onLiveChatButtonClick: () -> Unit) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(16.dp))
        Text(
            text = text,
            style = MaterialTheme.typography.bodyLarge,
            color = MaterialTheme.colorScheme.onSurface
        )
        // Takes the Column's spare height, so the live chat button sits at the bottom, away from
        // the text.
        Spacer(Modifier.weight(1f))
        LiveChatButton(onClick = onLiveChatButtonClick)
    }
}

/**
 * Animates the sheet closed and then clears the flag, so the sheet leaves composition only after
 * it has slid away.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun MutableState<Boolean>.hideBottomSheet(
    scope: CoroutineScope,
    sheetState: SheetState,
) {
    scope.launch { sheetState.hide() }.invokeOnCompletion {
        // The completion handler also runs when hide() is cancelled, for example by a new drag. If
        // the sheet is still showing, the flag stays true so it is not removed while on screen.
        if (!sheetState.isVisible) {
            setBottomSheetVisible(false)
        }
    }
}

/**
 * Reading value here during composition subscribes the caller to the flag, which recomposes when
 * it changes.
 */
private val MutableState<Boolean>.isBottomSheetVisible
    get() = value

/**
 * Writing value schedules recomposition of every reader, which adds or removes the sheet.
 */
private fun MutableState<Boolean>.setBottomSheetVisible(value: Boolean) {
    this.value = value
}
