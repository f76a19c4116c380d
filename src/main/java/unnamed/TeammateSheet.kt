/*
 * Renders a column of team presence plus an optional expectation text, with 16 dp between the
 * children. When an expanded presence state is given, it draws the full-width expanded layout.
 * Otherwise it falls back to the avatar row built from teamPresenceState.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.m5.components.TemporaryExpectationsComponent
import io.intercom.android.sdk.m5.conversation.states.ExpandedTeamPresenceStateV2
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceAvatars
import io.intercom.android.sdk.m5.conversation.states.TeamPresenceState
import io.intercom.android.sdk.m5.conversation.ui.components.ExpandedTeamPresenceLayout

object TeammateSheet {
    @JvmStatic
    @Composable
    fun renderContent(
        modifier: Modifier = Modifier,
        teamPresenceState: TeamPresenceState,
        temporaryExpectation: String? = null,
        expandedTeamPresenceState: ExpandedTeamPresenceStateV2? = null
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The elvis branch runs only when expandedTeamPresenceState is null, because let
            // returns Unit from the composable call, never null.
            expandedTeamPresenceState?.let {
                ExpandedTeamPresenceLayout(
                    modifier = Modifier.fillMaxWidth(),
                    state = it
                )
            } ?: TeamPresenceAvatars(teamPresenceState = teamPresenceState)
            // A null expectation adds no child, so the column may hold a single item and no
            // spacing.
            temporaryExpectation?.let {
                TemporaryExpectationsComponent(text = it)
            }
        }
    }
}
