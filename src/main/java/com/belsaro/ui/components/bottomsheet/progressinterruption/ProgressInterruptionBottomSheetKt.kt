/*
 * Shows a bottom sheet with a title, a subtitle built from the partner name and id, and a single
 * large text button labelled from the state's title resource. Back presses are sent to the state's
 * hideForKeyboard(false). Tapping the button starts a coroutine that dismisses the sheet without
 * swiping and suspends until the state flow reports dismissal through DismissedStateMapper. Only
 * then does it call onReturnToSearch.
 */
package com.belsaro.ui.components.bottomsheet.progressinterruption

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.components.bottomsheet.DismissedStateMapper
import com.belsaro.ui.utils.BackHandler
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@Composable
internal fun ProgressInterruptionBottomSheet(
    state: ProgressInterruptionState,
    trackOriginScreen: () -> Unit,
    onReturnToSearch: () -> Unit,
) {
    // Intercepts back presses so that the state handles them instead of the default back
    // behaviour.
    BackHandler { state.hideForKeyboard(false) }

    // The subtitle resource receives partnerName and then partnerId as its format arguments, in
    // that order.
    BottomSheet(
        state = state,
        title = stringResource(R.string.progress_interruption_title),
        subtitle = stringResource(
            R.string.progress_interruption_subtitle,
            state.partnerName,
            state.partnerId
        ),
        trackBottomSheet = state::trackBottomSheet,
        trackOriginScreen = trackOriginScreen,
        content = {
            val coroutineScope = rememberCoroutineScope()

            Button(
                text = state.title.formatString(),
                size = ButtonSize.Large,
                type = ButtonType.text,
            ) {
                // Dismiss the sheet, wait until it is gone, then go back to search.
                coroutineScope.launch {
                    state.dismissNoSwipe()
                    // first suspends the coroutine until an emitted state satisfies
                    // DismissedStateMapper, so onReturnToSearch runs only after dismissal has been
                    // observed.
                    state.state
                        .first(DismissedStateMapper)
                    onReturnToSearch()
                }
            }
        }
    )
}
