package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.belsaro.Drawables
import com.belsaro.Strings
import com.belsaro.ui.components.bottomsheet.BottomSheet

/**
 * Confirmation sheet for removing a card. The action click is passed through unchanged.
 */
@Composable
internal fun DdsCardRemoveSheet(
    state: DdsCardRemovalSheetState,
    trackOriginScreen: () -> Unit,
    onActionClick: () -> Unit
) {
    // Collected as state, so the sheet title changes each time textState emits.
    val title by state.textState.collectAsState()
    BottomSheet(
        state = state,
        title = title,
        icon = Drawables.cardRemoveIcon,
        trackEventScreenProvider = TrackCardRemovalFunction(
            state = state
        ),
        trackEventOriginScreenProvider = trackOriginScreen,
    ) {
        RemoveSheetContent(
            text = stringResource(Strings.cardRemoveDescription),
            buttonText = stringResource(Strings.cardRemoveAction),
            onActionClick = onActionClick,
        )
    }
}
