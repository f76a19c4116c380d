/*
 * Shows the confirmation content for a sent reset email: an icon, a bold title, a description and
 * a text button, stacked in the caller's column with fixed top padding between them. The button is
 * the only interaction, and it passes straight to the supplied callback.
 */
package auth.resetpassword

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import onboarding.R
import components.AuthTextButton

/**
 * Declared on ColumnScope, so it can only be called inside a Column, which does the vertical
 * stacking.
 */
@Composable
fun ColumnScope.EmailSentCard(
    onBackToSignInClick: () -> Unit
) {
    // Color.Unspecified as the tint draws the drawable in its own colours instead of tinting it
    // with the content colour.
    Icon(
        painter = painterResource(R.drawable.ic_email_sent),
        contentDescription = "",
        tint = Color.Unspecified
    )
    Text(
        text = stringResource(R.string.email_sent_title),
        modifier = Modifier.padding(top = 24.dp),
        color = MaterialTheme.colorScheme.onSurface,
        style = MaterialTheme.typography.headlineSmall.copy(fontWeight = FontWeight.Bold)
    )
    Text(
        text = stringResource(R.string.email_sent_description),
        modifier = Modifier.padding(top = 16.dp),
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.bodyMedium
    )
    AuthTextButton(
        modifier = Modifier.padding(top = 8.dp),
        text = stringResource(R.string.back_to_sign_in),
        onClick = onBackToSignInClick
    )
}
