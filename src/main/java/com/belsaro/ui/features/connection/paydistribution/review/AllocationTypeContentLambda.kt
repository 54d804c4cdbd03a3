package com.belsaro.ui.features.connection.paydistribution.review

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet

internal class AllocationTypeContentLambda(
    private val fragment: PayDistributionAllocationTypeSelectionFragment,
) {
    @Composable
    operator fun invoke() {
        // Keyed on the current view model, so the effect restarts when viewModel changes and
        // is cancelled when this leaves composition.
        LaunchedEffect(fragment.viewModel) {
            TrackAllocationTypeSelectionCoroutine(fragment)()
        }
        ProgressInterruptionBottomSheet(
            fragment.viewModel.progressInterruptionBottomSheetState,
            TrackAllocationScreenReference(fragment),
            AllocationTypeCloseAction(fragment),
        )
    }
}
