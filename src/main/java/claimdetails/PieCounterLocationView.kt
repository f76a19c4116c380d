/*
 * Shows a location photo card that opens a full-screen dialog with directions text, a zoomable
 * preview, the claim code and a strip of thumbnails. PieCounterLocationView draws the first image
 * of the Directions as a cropped, clickable card and holds an isExpanded flag: a tap sets it and
 * the dialog's dismiss clears it. Inside the dialog the selected image URL is remembered state. It
 * is passed down to PreviewView for display and to ThumbnailsView, whose taps write it back
 * through onSelect. PreviewView receives the parent ColumnScope so it can use weight to fill the
 * height left over by the other children.
 */
package claimdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model2.PhotoSource
import app.topappbar.MediumTopAppBar
import app.compose.util.clickableWithRipple
import app.ui.components.FullScreenDialog
import app.ui.components.Image
import order.Directions

/**
 * Stacks a MediumTopAppBar above the caller's content in a top-aligned column; the content lambda
 * runs in ColumnScope so its children can use weight.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun ColumnWithTopAppBar(
    title: String,
    onBackClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        MediumTopAppBar(
            title = title,
            onBackClick = onBackClick
        )

        content()
    }
}

@Composable
private fun PieCounterLocationDetailsView(
    pieCounter: Directions,
    claimCode: String,
    onDismiss: () -> Unit

) {
    FullScreenDialog(
        onDismissRequest = onDismiss
    ) {

        // Starts from the first URL, or an empty string when the list is empty. The remember has
        // no keys, so a different pieCounter does not reset the selection while the dialog stays
        // composed.
        var selectedImage by remember {
            mutableStateOf(pieCounter.directionsImageUrls.firstOrNull() ?: "")
        }

        ColumnWithTopAppBar(
            title = stringResource(id = app.R.string.header_directions),
            onBackClick = onDismiss
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalAlignment = Alignment.Start,
            ) {

                Text(
                    text = pieCounter.directions,
                    color = MaterialTheme.colors.onBackground,
                    style = MaterialTheme.typography.body1,
                )

                // Passing this Column's scope lets the preview take weight 1f, so it gets whatever
                // height the texts and thumbnails leave.
                PreviewView(
                    scope = this,
                    url = selectedImage
                )

                // fillMaxWidth followed by wrapContentWidth(End) right-aligns the claim code
                // inside an otherwise start-aligned column.
                Text(
                    text = claimCode,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentWidth(Alignment.End),
                    color = MaterialTheme.colors.secondary,
                    style = MaterialTheme.typography.caption,
                )

                // Selection is matched by URL equality, so duplicate URLs in the list would all
                // show the selected border.
                ThumbnailsView(
                    list = pieCounter.directionsImageUrls,
                    selected = selectedImage,
                    onSelect = { selectedImage = it }
                )
            }
        }
    }
}

@Composable
fun PieCounterLocationView(
    modifier: Modifier = Modifier,
    claimCode: String,
    pieCounter: Directions,
) {
    // With no image URLs nothing is drawn and the dialog can never open, so the details view only
    // runs when the list has at least one entry.
    val imageUrl = pieCounter.directionsImageUrls.firstOrNull() ?: return

    var isExpanded by remember {
        mutableStateOf(false)
    }

    Box(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colors.surface)
            .clickableWithRipple {
                isExpanded = true
            }
        ,
    ) {
        val source = PhotoSource.PhotoUrl(imageUrl)

        Image(
            photo = source,
            modifier = Modifier
                .fillMaxSize()
                .align(Alignment.Center),
            contentScale = ContentScale.Crop,
        )
    }

    // The dialog is composed only while expanded, so its remembered selection is dropped on
    // dismiss and reopening starts again from the first image.
    if (isExpanded) {
        PieCounterLocationDetailsView(
            pieCounter = pieCounter,
            claimCode = claimCode,
            onDismiss = {
                isExpanded = false
            }
        )
    }
}

@Composable
private fun PreviewView(
    scope: ColumnScope,
    url: String
) {
    Box(
        modifier = with(scope) {
            // weight is only available inside ColumnScope, so the chain starts within with(scope)
            // and then continues with clip and background outside it.
            Modifier
                .fillMaxWidth()
                .weight(1f)
        }
            .clip(MaterialTheme.shapes.small)
            .background(MaterialTheme.colors.background)
        ,
    ) {
        val source = PhotoSource.PhotoUrl(url)

        // FillWidth scales the image to the box width, and zoomable lets the user enlarge it
        // inside the preview.
        Image(
            photo = source,
            modifier = Modifier
                .fillMaxSize()
                .clip(MaterialTheme.shapes.medium)
                .align(Alignment.Center),
            contentScale = ContentScale.FillWidth,
            zoomable = true
        )
    }
}

@Composable
private fun ThumbnailsView(
    list: List<String>,
    selected: String,
    onSelect: (String) -> Unit,
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // No key is given, so items are identified by their position in the list.
        items(items = list) { item ->
            val source = PhotoSource.PhotoUrl(item)

            // The border sits before clip in the chain, so the clip does not cut it off.
            Box(
                modifier = Modifier
                    .border(isSelected = item == selected)
                    .size(72.dp)
                    .clip(MaterialTheme.shapes.medium)
                    .background(MaterialTheme.colors.background)
                    .clickableWithRipple { onSelect(item) }
            ) {
                Image(
                    photo = source,
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

// The selected thumbnail gets a thicker border in the primary colour.
@Composable
private fun Modifier.border(isSelected: Boolean): Modifier {
    // For example, the selected thumbnail gets 2dp and every other thumbnail gets 1dp.
    val width = (if (isSelected) 2 else 1).dp
    val color = if (isSelected) {
        MaterialTheme.colors.primary
    } else {
        MaterialTheme.colors.onSurface
    }
    // The inner call takes width, colour and shape, so it resolves to the foundation border
    // overload rather than recursing into this function; then appends it to the receiver chain.
    return then(Modifier.border(width, color, MaterialTheme.shapes.medium))
}
