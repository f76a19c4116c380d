/*
 * Renders the refund status screen for one order. RefundStatusView chooses one of four
 * RefundInfoView layouts by status and draws it inside the Container frame. Two composable Order
 * helpers pick the subtitle string resource. Nothing is drawn until the view state holds an order.
 * The back, live chat and add-refund-method callbacks pass unchanged to the top bar and the info
 * view.
 */
package refund_status.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.refund.RefundStatusViewState
import app.topappbar.SimpleTopAppBar
import io.brarorix.pie.common.domain.model.Region
import io.brarorix.pie.refund.ui.refund_status.RefundStatusFragment
import io.brarorix.pie.resources.DrawableIds
import io.brarorix.pie.resources.StringIds
import order.Order

/** Screen frame: top app bar followed by the padded content. */
@Composable
private fun Container(
  onBackClick: () -> Unit,
  content: @Composable () -> Unit
) {
  Box(
    modifier = Modifier
      .background(MaterialTheme.colors.background)
      .fillMaxWidth(),
    contentAlignment = Alignment.TopStart
  ) {
    Column {
      // The back callback is handed to the bar as its navigationIcon argument.
      SimpleTopAppBar(navigationIcon = onBackClick)
      Box(
        modifier = Modifier.padding(horizontal = 32.dp, vertical = 8.dp)
      ) {
        content()
      }
    }
  }
}

@Composable
fun RefundStatusView(
  viewState: RefundStatusViewState,
  status: RefundStatusFragment.Status,
  onBackClick: () -> Unit,
  onLiveChatClick: () -> Unit,
  onAddRefundMethodClick: () -> Unit
) {
  // With a null order the whole screen is skipped, top bar included, so there is no back button
  // until an order arrives.
  viewState.order?.let {
    Container(
      onBackClick = onBackClick
    ) {
      // The branches differ in what they offer. COMPLETE always shows the refund method action
      // plus details and live chat. PROCESSING has neither details nor live chat, and shows the
      // action only while no payout method is selected. DECLINED and EXPIRED show details and live
      // chat but no action.
      when (status) {
        RefundStatusFragment.Status.COMPLETE -> {
          RefundInfoView(
            iconRes = DrawableIds.ic_dollar,
            title = stringResource(StringIds.refund_complete),
            subtitle = it.getRefundCompleteDescription(),
            action = Action(
              text = stringResource(StringIds.info_payment_method),
              onClick = onAddRefundMethodClick,
            ),
            details = Details.from(it),
            onClick = onLiveChatClick
          )
        }
        RefundStatusFragment.Status.PROCESSING -> {
          RefundInfoView(
            iconRes = DrawableIds.ic_processing,
            title = stringResource(StringIds.refund_processing),
            subtitle = it.getRefundProcessingDescription(),
            action =
            if (!viewState.isPayoutMethodSelected) {
              Action(
                text = stringResource(StringIds.info_payment_method),
                onClick = onAddRefundMethodClick
              )
            } else {
              null
            }
          )
        }
        RefundStatusFragment.Status.DECLINED -> {
          RefundInfoView(
            iconRes = DrawableIds.ic_declined,
            title = stringResource(StringIds.refund_declined),
            subtitle = stringResource(StringIds.refund_declined_desc),
            details = Details.from(it),
            onClick = onLiveChatClick
          )
        }
        RefundStatusFragment.Status.EXPIRED -> {
          RefundInfoView(
            iconRes = DrawableIds.ic_expired,
            title = stringResource(StringIds.refund_expired),
            subtitle = stringResource(StringIds.refund_expired_desc),
            details = Details.from(it),
            onClick = onLiveChatClick
          )
        }
      }
    }
  }
}

@Composable
private fun Order.getRefundCompleteDescription(): String {
  // These helpers call stringResource, so they must stay composable; the instant text is used
  // whenever isAlreVexActive() returns true.
  return stringResource(
    if (isAlreVexActive()) StringIds.refund_complete_instant_desc
    else StringIds.refund_complete_desc
  )
}

@Composable
private fun Order.getRefundProcessingDescription(): String {
  // The isAlreVexActive() check runs first, so region matters only when it is false; a JP order
  // with it true gets the instant text, not the Japanese one.
  return stringResource(
    if (isAlreVexActive()) StringIds.refund_processing_instant_desc
    else when (region) {
      Region.JP -> StringIds.refund_processing_jpn_desc
      Region.DK, Region.SE, Region.NO, Region.FI, Region.AT, Region.NL, Region.OTHER ->
        StringIds.refund_processing_desc
    }
  )
}
