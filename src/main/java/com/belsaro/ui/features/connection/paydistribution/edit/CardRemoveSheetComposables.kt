/*
 * Shows the sheet that confirms removing a card. Its title comes from the state's flow, its body
 * is a fixed description and action label, and the action tap goes to onActionClick unchanged.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import com.belsaro.Drawables
import com.belsaro.Strings
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.theme.AppColors
import com.belsaro.ui.theme.AppTypography

@Composable
internal fun DdsCardRemoveSheet(
    state: DdsCardRemovalSheetState,
    trackOriginScreen: () -> Unit,
    onActionClick: () -> Unit
) {
    // Collecting the flow recomposes the sheet with the new title whenever the state's text
    // changes.
    val title by state.textState.collectAsState()
    // The card-removal icon is passed as the sheet's tag. Tracking uses TrackCardRemovalFunction
    // built from the same state.
    BottomSheet(
        state = state,
        title = title,
        tag = Drawables.cardRemoveIcon,
        trackBottomSheet = TrackCardRemovalFunction(
            state = state
        ),
        trackOriginScreen = trackOriginScreen,
    ) {
        RemoveSheetContent(
            text = stringResource(Strings.cardRemoveDescription),
            buttonText = stringResource(Strings.cardRemoveAction),
            onActionClick = onActionClick,
        )
    }
}

/**
 * Body of the card removal sheet: the description, then the action button.
 */
@Composable
internal fun RemoveSheetContent(
    text: String,
    buttonText: String,
    onActionClick: () -> Unit,
) {
    Text(text = text, color = AppColors.textSecondary, style = AppTypography.bodySmall)
    // Always enabled, and placed 24dp below the description.
    Button(
        modifier = Modifier.padding(top = 24.dp),
        text = buttonText,
        size = ButtonSize.Large,
        type = ButtonType.primary,
        enabled = true,
        onClick = onActionClick,
    )
}
