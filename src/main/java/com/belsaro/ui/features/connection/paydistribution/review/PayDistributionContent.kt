/*
 * Composes the pay-distribution overlay from the fragment's savingState. While that state is true,
 * only a back handler built from EntireAllocBackAction is installed. While it is false, the
 * progress-interruption bottom sheet is shown with the view model's sheet state, a screen-tracking
 * reference and a continue handler.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet
import com.belsaro.ui.utils.BackHandler

internal class PayDistributionContent(
    val fragment: PayDistributionEntireAllocFragment,
) {
    @Composable
    operator fun invoke() {
        // collectAsState recomposes on each new value, and a value that is not a Boolean makes
        // this cast throw.
        val showMainActivity = fragment.savingState.collectAsState().value as Boolean
        if (showMainActivity) {
            BackHandler(EntireAllocBackAction(fragment))
        } else {
            ProgressInterruptionBottomSheet(
                (fragment.bankViewModel as PayDistributionEntireAllocViewModel).progressInterruptionBottomSheetState,
                TrackEntireAllocScreenReference(fragment),
                ContinueClickHandler(fragment),
            )
        }
    }
}
