package app.ui.bottomsheet

import androidx.compose.foundation.layout.BoxScope

/**
 * Scope of content drawn over a full-screen camera preview: a box covering the preview, so the
 * content can align itself (for example at the bottom, like a sheet).
 */
interface SelectionBottomSheetScope : BoxScope
