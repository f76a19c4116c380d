/*
 * Renders a screen of eSIM regions as a two-column grid of tiles under a top app bar. It shows a
 * spinner while loading. Regions and the loading flag come from the view state, and a tile click
 * is passed up through onRegionClick. Each tile keeps its own remembered flag that opens an info
 * bottom sheet. When the sheet is opened, an analytics view is reported through ScreenViewActions,
 * which Koin injects by default.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package esim.regions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.IconButton
import app.compose.util.modifierAlphaIfDisabled
import app.compose.util.clickableWithRipple
import app.compose.util.colorIfDisabled
import esim.CountryRegions
import app.res.StringIds
import app.res.ViewIds
import app.ui.components.ScrollableColumnWithTopAppBar
import esim.analytics.ScreenViewActions
import esim.model.Region2 as Region
import org.koin.compose.koinInject

/**
 * Stateless with respect to the region list: the caller owns the view state and handles navigation
 * for both callbacks.
 */
@Composable
fun ESimRegionsView(
    viewState: ESimRegionsViewState,
    screenViewActions: ScreenViewActions = koinInject(),
    onRegionClick: (Region) -> Unit,
    onBackClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.surface)
            .fillMaxSize()
    ) {
        // Brings regions and inProgress into scope unqualified for the content below.
        with(viewState) {
            ScrollableColumnWithTopAppBar(
                modifier = Modifier.padding(horizontal = 16.dp),
                title = stringResource(StringIds.regionsTitle),
                onBackClick = onBackClick,
                verticalArrangement = Arrangement.spacedBy(16.dp),
                content = {
                    Text(
                        text = stringResource(
                            id = StringIds.regionsDescription
                        ),
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.bodyLarge
                    )

                    if (regions.isEmpty() && inProgress) {
                        // Shown only while loading with nothing to display yet: once at least one
                        // region is present, the spinner disappears even if inProgress is still
                        // true.
                        ProgressIndicator()
                    }

                    LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        modifier = Modifier
                            .heightIn(max = LocalConfiguration.current.screenHeightDp.dp),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        content = {
                            items(regions) { region ->
                                RegionView(
                                    screenViewActions = screenViewActions,
                                    region = region,
                                    onClick = {
                                        onRegionClick(region)
                                    }
                                )
                            }
                        }
                    )
                }
            )
        }
    }
}

/**
 * Full-width box so the 48dp spinner centres horizontally within the column.
 */
@Composable
private fun ProgressIndicator() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.Center)
        )
    }
}

/**
 * One grid tile: icon, name, and an optional info button that opens a bottom sheet.
 */
@Composable
private fun RegionView(
    modifier: Modifier = Modifier,
    screenViewActions: ScreenViewActions,
    region: Region,
    onClick: () -> Unit
) {
    // Remembered per tile, so opening one region's sheet leaves every other tile's sheet closed;
    // it resets if the tile leaves composition.
    var expanded by remember { mutableStateOf(false) }

    // The same region.enabled flag drives click handling here and the icon alpha and text colour
    // below, so a disabled region looks and behaves disabled consistently.
    Box(
        modifier = modifier
            .clip(MaterialTheme.shapes.large)
            .background(MaterialTheme.colorScheme.surfaceContainerLow)
            .clickableWithRipple(region.enabled, onClick)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(all = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Icon image for the region, shown only when one is available
            val icon = CountryRegions.regionIds[region.code]
            // Regions whose code has no entry in CountryRegions.regionIds get a tile with only the
            // name.
            if (icon != null) {
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = Modifier
                        .modifierAlphaIfDisabled(region.enabled)
                        .size(48.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
            }

            Text(
                text = region.name,
                color = MaterialTheme.colorScheme.onSurface.colorIfDisabled(region.enabled),
                style = MaterialTheme.typography.bodyMedium
            )
        }

        // Both must be non-null for the info button to appear, so a region with a title but no
        // text, or the reverse, shows no button.
        val (title, subtitle) = region.infoTitle to region.infoText
        if (title != null && subtitle != null) {
            // Placed after the Column inside the Box so it draws on top of the tile content,
            // pinned to the top-right corner.
            IconButton(
                modifier = Modifier.align(Alignment.TopEnd),
                icon = ViewIds.infoIcon,
                onClick = {
                    expanded = true
                    screenViewActions.regionInfoScreenViewed(javaClass)
                },
                tint = MaterialTheme.colorScheme.primary
            )
        }
    }

    // The sheet is composed outside the tile's Box; dismissing it clears the flag, which removes
    // it on the next recomposition.
    if (expanded) {
        ESimRegionInfoBottomSheet(
            title = region.infoTitle.orEmpty(),
            text = region.infoText.orEmpty(),
            onDismiss = { expanded = false }
        )
    }
}
