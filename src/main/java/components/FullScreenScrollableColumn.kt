/*
 * Gives screen content a full-size, vertically scrolling column. An outer Box fills the screen,
 * paints the surfaceContainer background and then insets itself by the safeDrawing window insets.
 * An inner Column inside it scrolls, adds 24 dp of horizontal padding and lays out the caller's
 * content with the requested horizontal alignment.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FullScreenScrollableColumn(horizontalAlignment: Alignment.Horizontal = Alignment
        .CenterHorizontally, content: @Composable ColumnScope.() -> Unit) {
    // Order matters here: background comes before windowInsetsPadding, so the colour reaches under
    // the system bars while the content stays inside the safe area.
    Box(modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colorScheme
                                .surfaceContainer)
            .windowInsetsPadding(WindowInsets.safeDrawing),
            contentAlignment = Alignment.TopStart) {
        // matchParentSize fits the Column to the Box's inset bounds without changing how the Box
        // measures. Padding follows verticalScroll, so it pads the scrolled content.
        // rememberScrollState keeps the scroll position across recompositions.
        Column(modifier = Modifier
                .matchParentSize()
                .verticalScroll(state = rememberScrollState())
                .padding(horizontal = 24.dp), horizontalAlignment = horizontalAlignment, content = content)
    }
}
