/*
 * Shows the revoke-access bottom sheet for a RevokeAccessViewModel: a title naming the data
 * partner, the consent text and one confirm button. The button only hands the click to
 * onRevokeAccessConfirmClick. onAccessRevoked runs each time the view model's events flow emits,
 * which happens at the end of confirmRevokeAccess, after the sheet has been dismissed.
 */
package com.belsaro.ui.components.bottomsheet.revokeaccess

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.ConsentClickableText
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.bodyMedium

@Composable
internal fun RevokeAccessBottomSheet(
    state: RevokeAccessViewModel,
    trackOriginScreen: () -> Unit,
    onRevokeAccessConfirmClick: () -> Unit,
    onAccessRevoked: () -> Unit,
) {
    // Keyed on the view model, so passing a different instance cancels this collector and starts a
    // new one. Collection stops when the sheet leaves composition, and emissions made while
    // nothing collects are lost because the flow keeps no replay.
    LaunchedEffect(state) {
        state.events.collect { onAccessRevoked() }
    }
    // The title inserts the data partner name into the revoke-access string. trackBottomSheet
    // reports the screen view through the view model.
    BottomSheet(
        state = state,
        title = stringResource(
            id = BelsaroStringIds.revokeAccessTitle,
            formatArgs = arrayOf(state.dataPartnerName)
        ),
        trackBottomSheet = state::trackBottomSheet,
        trackOriginScreen = trackOriginScreen
    ) {
        ConsentClickableText(
            config = state.consent,
            textStyle = bodyMedium,
            color = ThemeColors.secondaryText,
            textAlign = TextAlign.Center,
        )
        // Always enabled, so each tap calls onRevokeAccessConfirmClick again. Nothing in this
        // composable blocks a second confirmation while a revoke is already running.
        Button(
            modifier = Modifier.padding(top = 24.dp),
            text = stringResource(id = BelsaroStringIds.revokeAccessConfirm),
            size = ButtonSize.Large,
            type = ButtonType.text,
            enabled = true,
            onClick = onRevokeAccessConfirmClick
        )
    }
}
