/*
 * Shows a payout account's details as up to three text lines and optional icons on an
 * accent-coloured rounded card, followed by a change button, and animates both in.
 * PayoutMethodDetailsView turns the PayableAccount into PayoutMethodDetailsData and builds one
 * alpha-and-offset modifier from two animated states. It hands that same modifier to the card
 * content and the button so they move together. A saveable flag, flipped 400 ms after first
 * composition, switches both animations from hidden and 50 dp to the right to fully shown in place
 * over 300 ms.
 */
package payoutmethod.details

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.account.PayableAccount
import app.compose.util.previewModeLambda
import kotlinx.coroutines.delay
import resources.R

@Composable
private fun ChangeButton(modifier: Modifier, onChangeButtonClick: () -> Unit) {
    Button(onClick = onChangeButtonClick, modifier = modifier, content = { Text(text = stringResource(R.string.change)) })
}

@Composable
private fun DetailsContentView(modifier: Modifier, data: PayoutMethodDetailsData) {
    Row(modifier = modifier.clip(RoundedCornerShape(5.dp)), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
        // Weight 1 gives the text column all the width the optional 80 dp icon leaves, and the 0
        // end padding lets text run right up to the icon's own padding.
        Column(modifier = Modifier.weight(1.0f).padding(start = 16.dp, top = 16.dp, end = 0.dp, bottom = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            if (data.field1Text != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    if (data.field1IconResId != null) {
                        Image(painterResource(data.field1IconResId), contentDescription = null, modifier = Modifier.width(20.dp))
                        Spacer(Modifier.width(8.dp))
                    }
                    Text(text = data.field1Text, color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.body2)
                }
            }
            // Each later line brings its own 8 dp spacer above it, so with field1Text null the
            // first shown line sits 16 + 8 = 24 dp below the card's top.
            if (data.field2Text != null) {
                Spacer(Modifier.height(8.dp))
                Text(text = data.field2Text, color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.body2)
            }
            if (data.field3Text != null) {
                Spacer(Modifier.height(8.dp))
                Text(text = data.field3Text, color = MaterialTheme.colors.onSurface, style = MaterialTheme.typography.body2)
            }
        }
        if (data.iconResId != null) {
            // An 80 x 70 dp box minus 16 dp padding on every side leaves 48 x 38 dp for the
            // drawable.
            Image(painterResource(data.iconResId), contentDescription = null, modifier = Modifier.width(80.dp).height(70.dp).padding(16.dp))
        }
    }
}

@Composable
private fun DetailsView(modifier: Modifier, data: PayoutMethodDetailsData) {
    // IntrinsicSize.Min sizes the outer box to the content's intrinsic height, so the background
    // box's fillMaxHeight matches the content exactly.
    Box(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min)) {
        Box(modifier = Modifier.fillMaxWidth().fillMaxHeight().background(colorResource(R.color.accent), RoundedCornerShape(5.dp)))
        // Only the content gets the animated modifier, so the accent background stays opaque and
        // in place while text and icon fade and slide over it.
        DetailsContentView(modifier, data)
    }
}

@Composable
fun PayoutMethodDetailsView(payableAccount: PayableAccount, onChangeButtonClick: () -> Unit) {
    val data = PayoutMethodDetailsData.fromPayableAccount(payableAccount, LocalContext.current)
    // True here is the hidden state, since both animations receive !isVisible. After recreation
    // rememberSaveable restores false, and because animate*AsState starts at its first target, the
    // content then appears fully shown with no replay.
    var isVisible by rememberSaveable { mutableStateOf(true) }
    val alpha by animatedAlpha(!isVisible)
    val offsetX by animatedOffset(!isVisible)
    val modifier = Modifier.alpha(alpha).offset(x = offsetX, y = 0.dp)
    // Starts the appear animation shortly after the first composition.
    LaunchedEffect(Unit) {
        delay(400L)
        isVisible = false
    }
    Column(modifier = Modifier.fillMaxWidth()) {
        DetailsView(modifier, data)
        // Sharing the modifier makes the button fade and slide in step with the card content.
        ChangeButton(modifier, onChangeButtonClick)
    }
}

// In preview mode the content is always fully shown.
@Composable
private fun animatedAlpha(visible: Boolean): State<Float> {
    // Outside preview, a hidden request targets 0 and a shown one 1. The first composition starts
    // directly at that target, and later changes tween over 300 ms with the default easing.
    return animateFloatAsState(
        targetValue = if (!previewModeLambda() && !visible) 0.0f else 1.0f,
        animationSpec = tween(durationMillis = 300),
        label = "alpha"
    )
}

@Composable
private fun animatedOffset(visible: Boolean): State<Dp> {
    // Uses the same 300 ms as the alpha so both finish together, sliding the content from 50 dp
    // right of its place back to 0 with an easing-out curve.
    return animateDpAsState(
        targetValue = if (!previewModeLambda() && !visible) 50.dp else 0.dp,
        animationSpec = tween(durationMillis = 300, easing = FastOutSlowInEasing),
        label = "offset"
    )
}
