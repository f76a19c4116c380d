/*
 * Covers the parent box with a layer that takes every tap, and shows a centered spinner while
 * something loads. It must be called inside a BoxScope. There, matchParentSize sizes the layer to
 * the parent after the parent's other children are measured, so the layer overlays them without
 * changing the parent's size.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.util.colorIfDisabled

@Composable
fun BoxScope.FullScreenProgressIndicator() {
    // Remembered, so the same interaction source is kept across recompositions. The null
    // indication means a swallowed tap draws no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        Modifier
            .matchParentSize()
            .background(Color.Transparent.colorIfDisabled(false))
            // Swallows clicks so the content underneath can't be used while loading
            .clickable(interactionSource, null) { }
    ) {
        // The spinner is a fixed 40 by 40 dp and stays centered whatever the parent's size.
        CircularProgressIndicator(Modifier.size(40.dp, 40.dp).align(Alignment.Center))
    }
}
