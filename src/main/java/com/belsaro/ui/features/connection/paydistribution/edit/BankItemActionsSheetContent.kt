/*
 * Renders the body of the bank item actions sheet as a column of buttons, one per entry in the
 * state's items. Both the items and the title are collected as Compose state, so the buttons are
 * redrawn when either flow emits. A RemoveAll entry gets the destructive style and the remove-all
 * label. Any other entry gets the secondary style and label. Each click sends the title read in
 * the latest composition to the matching callback.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.Strings
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.features.connection.paydistribution.edit.BankItemAction.RemoveAll

/**
 * Content composable for the bank item actions bottom sheet.
 *
 * Displays a list of actionable items based on the current state and
 * renders them as buttons with the appropriate styling and behavior.
 *
 */
class BankItemActionsSheetContent(
    private val state: BankItemActionsSheetState,
    private val onRemoveAllClick: (String) -> Unit,
    private val onSecondaryActionClick: (String) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UnusedPrivateMember")
    override fun invoke(
        scope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // When this flag check holds and the composer allows skipping, the whole group is skipped
        // and none of the buttons below are composed again.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Trace events are only emitted while a trace is being recorded. The matching end is
        // emitted at the bottom of this method.
        if (isTraceInProgress()) {
            traceEventStart(
                429729343,
                changed,
                -1,
                "com.belsaro.ui.features.connection.paydistribution.edit.BankItemActionsBottomSheet.<anonymous> (BankItemActionsBottomSheet.kt:29)",
            )
        }
        // Reading both values through collectAsState ties this composition to the two flows, so a
        // new item list or title triggers recomposition.
        val items = state.items.collectAsState()
        val title = state.title.collectAsState().value
        // Example: for [RemoveAll, another action], the first button has no top padding and the
        // second has 12 dp. Both are Medium because the list holds two items. A single item would
        // be Large.
        items.value.forEachIndexed { index, item ->
            Button(
                modifier =
                    if (index > 0) {
                        Modifier.padding(top = 12.dp)
                    } else {
                        Modifier
                    },
                text =
                    stringResource(
                        if (item == RemoveAll) Strings.bankItemRemoveAllAction else Strings.bankItemSecondaryAction,
                    ),
                buttonType = if (item == RemoveAll) ButtonType.Destructive else ButtonType.Secondary,
                buttonSize = if (items.value.size > 1) ButtonSize.Medium else ButtonSize.Large,
                enabled = true,
                onClick = {
                    if (item == RemoveAll) {
                        // The callbacks receive the title, not the item. Only the RemoveAll check
                        // decides which callback runs.
                        onRemoveAllClick(title)
                    } else {
                        onSecondaryActionClick(title)
                    }
                },
            )
        }
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
