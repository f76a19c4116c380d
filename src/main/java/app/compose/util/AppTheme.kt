/*
 * Builds the app's Material 3 theme from two fixed color schemes and one font family that is
 * applied to every text style, then wraps content in MaterialTheme through AppTheme. AppTheme
 * picks the color scheme from its darkTheme flag and always passes the same typography, so fonts
 * look the same in both modes.
 */
package app.compose.util

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import app.R

/**
 * Only the roles listed here are set; any other role of the scheme keeps the default that
 * darkColorScheme supplies, so a role used elsewhere but missing here falls back to the library's
 * dark default.
 */
private val darkColors = darkColorScheme(
    primary = Color(0xFFFF4F76),
    surface = Color(0xFF111415),
    onSurface = Color(0xFFE1E3E4),
    onSurfaceVariant = Color(0xFFBFC8CC),
    surfaceTint = Color(0xFFFF4F76),
    inverseSurface = Color(0xFFE1E3E4),
    inverseOnSurface = Color(0xFF2E3132),
    error = Color(0xFFDCC82D),
    outline = Color(0xFF8A9296),
    outlineVariant = Color(0xFF40484C),
    surfaceBright = Color(0xFF373A3B),
    surfaceContainer = Color(0xFF1D2021),
    surfaceContainerHigh = Color(0xFF272A2C),
    surfaceContainerHighest = Color(0xFF323537),
    surfaceContainerLow = Color(0xFF191C1D),
    surfaceContainerLowest = Color(0xFF0C0F10),
    surfaceDim = Color(0xFF111415),
)

/**
 * Light counterpart of the dark scheme, also setting only the listed roles; it is the scheme used
 * whenever darkTheme is false, which the default argument below always yields.
 */
private val lightColors = lightColorScheme(
    primary = Color(0xFFD61953),
    surface = Color(0xFFF8F9FB),
    onSurface = Color(0xFF191C1D),
    onSurfaceVariant = Color(0xFF40484C),
    surfaceTint = Color(0xFFD61953),
    inverseSurface = Color(0xFF2E3132),
    inverseOnSurface = Color(0xFFEFF1F2),
    error = Color(0xFF6A5F00),
    outline = Color(0xFF70787C),
    outlineVariant = Color(0xFFBFC8CC),
    surfaceBright = Color(0xFFF8F9FB),
    surfaceContainer = Color(0xFFECEEF0),
    surfaceContainerHigh = Color(0xFFE7E8EA),
    surfaceContainerHighest = Color(0xFFE1E3E4),
    surfaceContainerLow = Color(0xFFF2F4F5),
    surfaceContainerLowest = Color(0xFFFFFFFF),
    surfaceDim = Color(0xFFD8DADC),
)

/**
 * Maps three weights to three font resources; text asking for another weight is matched by Compose
 * to one of these three files rather than to a dedicated face.
 */
private val fontFamilies = FontFamily(
    Font(R.font.font_regular, weight = FontWeight.Normal),
    Font(R.font.font_medium, weight = FontWeight.Medium),
    Font(R.font.font_bold, weight = FontWeight.Bold)
)

/**
 * Starts from the default Typography so that every style keeps its default size, line height and
 * weight, and only the font family changes.
 */
private val typography = Typography().run {
    // Inside run, each name on the right refers to the default instance's style, so copy replaces
    // all fifteen styles with versions carrying fontFamilies.
    copy(
        displayLarge = displayLarge.copy(fontFamily = fontFamilies),
        displayMedium = displayMedium.copy(fontFamily = fontFamilies),
        displaySmall = displaySmall.copy(fontFamily = fontFamilies),
        headlineLarge = headlineLarge.copy(fontFamily = fontFamilies),
        headlineMedium = headlineMedium.copy(fontFamily = fontFamilies),
        headlineSmall = headlineSmall.copy(fontFamily = fontFamilies),
        titleLarge = titleLarge.copy(fontFamily = fontFamilies),
        titleMedium = titleMedium.copy(fontFamily = fontFamilies),
        titleSmall = titleSmall.copy(fontFamily = fontFamilies),
        bodyLarge = bodyLarge.copy(fontFamily = fontFamilies),
        bodyMedium = bodyMedium.copy(fontFamily = fontFamilies),
        bodySmall = bodySmall.copy(fontFamily = fontFamilies),
        labelLarge = labelLarge.copy(fontFamily = fontFamilies),
        labelMedium = labelMedium.copy(fontFamily = fontFamilies),
        labelSmall = labelSmall.copy(fontFamily = fontFamilies)
    )
}

// The system setting is read, but the light theme is used by default.
@Composable
fun AppTheme(darkTheme: Boolean = isSystemInDarkTheme() && false, content: @Composable () -> Unit) =
    MaterialTheme(
        colorScheme = if (darkTheme) darkColors else lightColors,
        typography = typography,
        content = content
    )
