/*
 * Draws a Material 3 top app bar with a transparent container, so whatever lies behind it shows
 * through. Taps on the back arrow are passed to the caller's onBackClick.
 */
package components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Transparent top bar with a title and a back arrow; both are drawn in [contentColor].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: String,
    contentColor: Color,
    onBackClick: () -> Unit,
) {
    // The colors override sets only the container, title and navigation icon colors. Every other
    // color slot keeps its TopAppBarDefaults value.
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // The AutoMirrored arrow flips to point the other way in right-to-left layouts.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            titleContentColor = contentColor,
            navigationIconContentColor = contentColor,
        ),
    )
}
