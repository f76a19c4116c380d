package app.account.items

import account.ui.AccountViewState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.interactions.AccountScreenActions
import app.buttons.TextButton
import app.topappbar.SimpleTopAppBar
import app.ui.components.FullScreenProgressIndicator
import app.ui.components.WebViewFullScreenDialog
import app.compose.util.isPreviewMode
import app.ui.support.VersionProvider
import io.brarorix.pie.account.ui.account.AccountItem
import org.koin.compose.koinInject
import resources.AccountDrawables
import resources.AccountStrings

/**
 * Renders the account screen from viewState and keeps two local flags that choose which
 * full-screen web dialog is open; accountScreenActions is resolved from Koin unless a caller
 * passes one, and the resend, item and log-out callbacks are passed straight to the children that
 * show those controls.
 */
@Composable
fun AccountView(
    viewState: AccountViewState,
    accountScreenActions: AccountScreenActions = koinInject(),
    onResendEmailConfirmationClick: () -> Unit,
    onItemClick: (AccountItem.StatefulItem) -> Unit,
    onLogOutClick: () -> Unit
) {
    // Both flags are held with remember, not rememberSaveable, so they reset to false whenever
    // this composition is recreated.
    var logOutDialogOpen by remember { mutableStateOf(false) }
    var resendDialogOpen by remember { mutableStateOf(false) }
    Box {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface)
                .fillMaxSize()
        ) {
            SimpleTopAppBar(title = stringResource(AccountStrings.acc_title))
            // Column is inline, so this return leaves AccountView itself: with a null user only
            // the surface and top bar are composed, and the progress overlay and both dialogs
            // below are skipped too.
            val user = viewState.user ?: return
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // A blank email, including one of only whitespace, hides the whole email row.
                if (user.email.isBlank().not()) {
                    // The check mark and the confirm prompt below both follow confirmed.
                    EmailView(user.email, user.confirmed)
                }
                // This prompt depends only on confirmed, so an unconfirmed user sees it even when
                // the email row is hidden.
                if (user.confirmed.not()) {
                    ConfirmEmailView(onResendClick = onResendEmailConfirmationClick)
                }
                AccountItemsView(viewState.accountListItems, onItemClick = onItemClick)
                // The help click reports through accountScreenActions and then sets
                // logOutDialogOpen, which opens the help dialog; the delete click does the same
                // with resendDialogOpen and the delete-account dialog.
                Footer(
                    onHelpClick = {
                        accountScreenActions.openTermsAndConditions()
                        logOutDialogOpen = true
                    },
                    onDeleteClick = {
                        accountScreenActions.openPrivacyPolicy()
                        resendDialogOpen = true
                    },
                    onLogOutClick = onLogOutClick
                )
            }
        }
        // Drawn after the Column inside the same Box, so the indicator sits on top of the screen
        // content while inProgress is true.
        if (viewState.inProgress) {
            FullScreenProgressIndicator()
        }
    }

    // The else-if shows at most one dialog; if both flags were true, the help dialog shows first
    // and the delete-account dialog appears once it is dismissed, since resendDialogOpen stays
    // set.
    if (logOutDialogOpen) {
        WebViewFullScreenDialog(
            url = stringResource(AccountStrings.help_url),
            title = stringResource(AccountStrings.help),
            onDismissRequest = { logOutDialogOpen = false }
        )
    } else if (resendDialogOpen) {
        WebViewFullScreenDialog(
            url = stringResource(AccountStrings.delete_account_url),
            title = stringResource(AccountStrings.delete_account),
            onDismissRequest = { resendDialogOpen = false }
        )
    }
}

/**
 * Rounded box asking the user to confirm their email, with a button that calls onResendClick.
 */
@Composable
private fun ConfirmEmailView(
    modifier: Modifier = Modifier,
    onResendClick: () -> Unit
) {
    Column(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .background(MaterialTheme.colorScheme.surfaceVariant)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = stringResource(AccountStrings.confirm_email),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyLarge
        )
        TextButton(
            text = stringResource(AccountStrings.resend_email_confirmation),
            textStyle = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.primary),
            onClick = onResendClick
        )
    }
}

/**
 * Shows the email with a verified icon in front of it only when showVerified is true.
 */
@Composable
private fun EmailView(
    email: String,
    showVerified: Boolean,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (showVerified) {
            Image(
                painter = painterResource(AccountDrawables.ic_verified),
                contentDescription = "",
                modifier = Modifier.size(15.dp)
            )
        }
        // The weight lets the text fill the width left after the optional 15 dp icon and the 16 dp
        // gap.
        Text(
            modifier = Modifier.weight(1f),
            text = email,
            color = MaterialTheme.colorScheme.onBackground
        )
    }
}

/**
 * Stacks the help, delete-account and log-out buttons over a version label, centered across the
 * full width.
 */
@Composable
private fun Footer(
    modifier: Modifier = Modifier,
    onHelpClick: () -> Unit,
    onDeleteClick: () -> Unit,
    onLogOutClick: () -> Unit
) {
    // Resolved on every composition of Footer, so in previews the label uses the fixed version
    // instead of Koin.
    val infoProvider = rememberAppInfoProvider()
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        TextButton(
            text = stringResource(AccountStrings.help),
            textStyle = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.primary),
            onClick = onHelpClick
        )
        TextButton(
            text = stringResource(AccountStrings.delete_account),
            textStyle = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.primary),
            onClick = onDeleteClick
        )
        TextButton(
            text = stringResource(AccountStrings.logout),
            textStyle = MaterialTheme.typography.labelLarge.copy(color = MaterialTheme.colorScheme.primary),
            onClick = onLogOutClick
        )
        // The version string is shown with a leading "v"; a version of 2.2.13 displays as
        // "v2.2.13".
        Text(
            modifier = Modifier.padding(top = 8.dp),
            text = "v${infoProvider.version}",
            color = MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * Returns an object with a fixed version string in preview mode and otherwise resolves
 * VersionProvider through Koin.
 */
@Composable
private fun rememberAppInfoProvider(): VersionProvider {
    // Previews get a fixed provider instead of the injected one
    return if (isPreviewMode()) {
        // A new anonymous object is created on each call, since nothing here remembers it across
        // recompositions.
        object : VersionProvider {
            override val version: String
                get() = "2.2.13"

        }
    } else {
        koinInject()
    }
}
