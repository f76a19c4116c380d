package app.compose.util

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalInspectionMode

/**
 * Whether the composable is drawn in a preview (inspection mode), where animations show their end state.
 */
@Composable
fun previewModeLambda(): Boolean = LocalInspectionMode.current
