/*
 * Draws the data plans screen: a top app bar with a back action, a heading, a spinner while
 * loading with no plans yet, and a two-column grid of plan cards. Data comes in only through
 * viewState and showAltTitle and actions leave through callbacks, so the only state kept here is
 * the remembered title resource.
 */
package esim2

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
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.compose.util.clickableWithRipple
import app.compose.util.colorIfDisabled
import app.res.R
import app.ui.components.ScrollableColumnWithTopAppBar
import io.brarorix.pie.common.domain.model.esim.ESimDataPlan

/**
 * Shows one plan as a rounded card; clip comes before background and the ripple click so both the
 * fill and the touch feedback follow the medium shape's corners.
 */
@Composable
private fun DataPlanView(plan: ESimDataPlan, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colors.surface)
            .clickableWithRipple(onClick = onClick)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(
                text = plan.dataLimit,
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.h6
                    .copy(
                        fontWeight = FontWeight.Bold
                    )
            )

            Text(
                text = plan.price,
                color = MaterialTheme.colors.onSurface,
                style = MaterialTheme.typography.body1
                    .copy(
                        fontWeight = FontWeight.Bold
                    )
            )

            // The struck-through price line is added only when the plan has one, so with null the
            // card shows just two lines and is shorter.
            plan.strikedThroughPrice?.let {
                Text(
                    text = it,
                    color = MaterialTheme.colors.primary.colorIfDisabled(false),
                    style = MaterialTheme.typography.body1
                        .copy(
                            textDecoration = TextDecoration.LineThrough
                        )
                )
            }
        }
    }
}

/**
 * The full-width Box lets align(Alignment.Center) centre the 48 dp spinner horizontally within the
 * column.
 */
@Composable
private fun ProgressIndicator() {
    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(48.dp)
                .align(Alignment.Center)
        )
    }
}

/**
 * onDataPlanClick receives the tapped plan, and onBackClick is passed to the app bar's back
 * action.
 */
@Composable
fun ESimDataPlansView(
    viewState: ESimDataPlansViewState,
    showAltTitle: Boolean,
    onDataPlanClick: (ESimDataPlan) -> Unit,
    onBackClick: () -> Unit
) {
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.background)
            .fillMaxSize()
    ) {
        // The title is picked once and kept for the lifetime of this composition
        val titleRes = remember {
            when {
                // Since remember has no key, changing showAltTitle after the first composition
                // leaves the title as it was; true picks the domestic string, false the
                // international title.
                showAltTitle -> R.string.domestic_esim_plan_description
                else -> R.string.intl_esim_plan_title
            }
        }
    ScrollableColumnWithTopAppBar(
        modifier = Modifier.padding(horizontal = 16.dp),
        title = stringResource(titleRes),
        onBackClick = onBackClick,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
            Text(
                text = stringResource(R.string.data_plans_heading),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.h5
            )

            // For example, inProgress true with three existing plans shows just the grid, and
            // inProgress false with an empty list shows only the heading.
            if (viewState.dataPlans.isEmpty() && viewState.inProgress) {
                ProgressIndicator()
            }

            // Capping the height at the screen height gives the lazy grid a finite bound, which
            // lazy layouts need when a parent allows unbounded height; with two fixed columns,
            // five plans make three rows, the last holding one card.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                modifier = Modifier.heightIn(max = LocalConfiguration.current.screenHeightDp.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Each card's click lambda captures its own plan, so the callback gets the plan
                // that was shown.
                items(viewState.dataPlans) { plan ->
                    DataPlanView(plan = plan) {
                        onDataPlanClick(plan)
                    }
                }
            }
        }
    }
}
