/*
 * Renders the eSIM install screen: a top bar, a two-tab selector for manual-code or QR-code
 * installation, the animated body of the chosen tab, and an install-instructions button pinned to
 * the bottom. ESimInstallView holds the only mutable state, the selected tab. It passes that tab
 * to SelectorView, which reports clicks back through onTabSelected. Container supplies the column
 * and top app bar and runs the screen body in its ColumnScope, which lets the bottom Box use
 * weight.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package esim.install

import android.graphics.Bitmap
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SecondaryTabRow
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.buttons.TextButton
import app.res.StringIds
import app.res.ViewIds
import app.topappbar.MediumTopAppBar
import app.topappbar.TopBarAction

@Composable
fun ESimInstallView(
    eSimActivationCode: String,
    installMethod: InstallMethod = InstallMethod.MANUAL,
    qrCodeAsBase64: String,
    showBackButton: Boolean,
    onActivationCodeCopyClick: () -> Unit,
    onShareQrCodeClick: (bitmap: Bitmap) -> Unit,
    onInstallInstructionsClick: () -> Unit,
    onBackClick: () -> Unit
) {
    Container(
        title = stringResource(StringIds.installTitle),
        onBackClick = onBackClick.takeIf { !showBackButton },
        topBarAction = if (showBackButton) {
            TopBarAction.IconAction(
                iconResId = ViewIds.backActionIcon,
                onClick = onBackClick
            )
        } else {
            null
        }
    ) {
        // remember has no key, so the tab starts at installMethod only on first composition; a
        // later change to installMethod does not reset a tab the user picked.
        var selectedTab by remember {
            mutableStateOf(installMethod)
        }

        SelectorView(
            selectedTab = selectedTab,
            onTabSelected = { selectedTab = it }
        )

        // A change of selectedTab animates between the outgoing and incoming bodies; each branch
        // reads innerSelectedTab, so the leaving content keeps rendering its own method during the
        // transition.
        AnimatedContent(
            targetState = selectedTab
        ) { innerSelectedTab ->
            when (innerSelectedTab) {
                InstallMethod.MANUAL -> {
                    ManualInstallContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        activationCode = eSimActivationCode,
                        onActivationCodeCopyClick = onActivationCodeCopyClick
                    )
                }

                InstallMethod.QR_CODE -> {
                    qrCodeInstallContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(16.dp),
                        qrCodeAsBase64 = qrCodeAsBase64,
                        onShareQrCodeClick = onShareQrCodeClick
                    )
                }
            }
        }

        // weight(1f) makes this box take all the height left in the Column, so the button aligned
        // to its bottom sits 32dp above the screen's bottom edge.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .padding(bottom = 32.dp)
        ) {
            TextButton(
                modifier = Modifier.align(alignment = Alignment.BottomCenter),
                text = stringResource(StringIds.installInstructions),
                onClick = onInstallInstructionsClick
            )
        }
    }
}

@Composable
private fun Container(
    title: String,
    onBackClick: (() -> Unit)?,
    topBarAction: TopBarAction?,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .fillMaxSize(),
    ) {
        // listOfNotNull yields an empty action list when topBarAction is null, otherwise a single
        // action.
        MediumTopAppBar(
            title = title,
            containerColor = MaterialTheme.colorScheme.background,
            actions = listOfNotNull(topBarAction),
            onBackClick = onBackClick
        )
        // Invoking content with this Column as receiver gives the body ColumnScope modifiers such
        // as weight.
        content.invoke(this)
    }
}

@Suppress("TestFunctionName")
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun SelectorView(
    selectedTab: InstallMethod,
    onTabSelected: (InstallMethod) -> Unit
) {
    // Tabs are placed in call order, MANUAL first and QR_CODE second, so selectedTab.index must
    // equal that position for the row and indicator to mark the right tab. matchContentSize sizes
    // the indicator to the tab's label rather than to the full tab width.
    SecondaryTabRow(
        selectedTabIndex = selectedTab.index,
        indicator = {
            TabRowDefaults.SecondaryIndicator(
                modifier = Modifier.tabIndicatorOffset(
                    selectedTabIndex = selectedTab.index,
                    matchContentSize = true,
                ),
            )
        }
    ) {
        Tab(
            selected = selectedTab == InstallMethod.MANUAL,
            onClick = {
                onTabSelected(InstallMethod.MANUAL)
            },
            text = ESimInstallComposables.primaryLabel,
        )
        Tab(
            selected = selectedTab == InstallMethod.QR_CODE,
            onClick = {
                onTabSelected(InstallMethod.QR_CODE)
            },
            text = ESimInstallComposables.secondaryLabel,
        )
    }
}
