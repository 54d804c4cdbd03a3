/*
 * Shows the actions bottom sheet for one bank account. A PaySheetStateHolder serves as both the
 * sheet controller and the source of its title, subtitle and action list. Each time the sheet
 * appears, it logs a screen view that lists the offered actions. Remove and mark-primary clicks
 * reach the sheet content unchanged and are called with the account id.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import com.belsaro.DrawableResources
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun BankItemActionsBottomSheet(
    state: PaySheetStateHolder,
    trackOriginScreen: () -> Unit,
    onRemoveClick: (id: String) -> Unit,
    onMarkPrimaryClick: (id: String) -> Unit
) {
    BottomSheet(
        controller = state,
        title = state.title.collectAsState().value,
        description = state.subtitle.collectAsState().value,
        actionIcon = DrawableResources.bankItemActionsIcon,
        onShow = {
            // Reports which actions the sheet offers for this account
            val actions = state.actions.value.map { it.raw }
            state.screenEventManager.analytics.trackScreen(
                name = AnalyticsEventName.DDS_ACCOUNT_ACTIONS,
                properties = mapOf("actions" to actions)
            )
        },
        onBackStackChange = trackOriginScreen,
        content = { BankItemActionsSheetContent(state, onRemoveClick, onMarkPrimaryClick)(this, currentComposer, 0) }
    )
}
