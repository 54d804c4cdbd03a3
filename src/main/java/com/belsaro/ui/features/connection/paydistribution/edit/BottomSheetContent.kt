/*
 * Renders the card-restore bottom sheet for one AllocationTypeSelectionStore. The title follows
 * the store's textFlow, while dismissal and sheet tracking are wrapped around the same store. The
 * sheet body is RestoreSheetContent, which receives the action callback.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun DdsCardRestoreSheet(
    state: AllocationTypeSelectionStore,
    trackOriginScreen: () -> Unit,
    onActionClick: () -> Unit
) {
    // Collecting here recomposes the sheet whenever textFlow emits, so the title shows the store's
    // latest text.
    val headline by state.textFlow.collectAsState()

    BottomSheet(
        state = state,
        title = headline,
        subtitle = stringResource(BelsaroStringIds.cardRestoreSubtitle),
        tag = DrawableResources.cardRestoreImage,
        onDismiss = SheetDismissAction(state),
        trackBottomSheet = TrackCardRestoreFunction(state),
        trackOriginScreen = trackOriginScreen
    ) {
        RestoreSheetContent(
            state = state,
            actionClick = onActionClick
        )
    }
}
