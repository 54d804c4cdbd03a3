package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet

/**
 * The sheets the edit screen opens over its list: leaving the flow, choosing the allocation type
 * (the choice reloads the rows in that unit), and restoring a removed card.
 */
@Composable
internal fun BankItemEditArea(fragment: PayDistributionEditFragment) {
    val viewModel = fragment.viewModel
    ProgressInterruptionBottomSheet(
        viewModel.progressInterruptionBottomSheetState,
        TrackScreenReference(fragment),
        NavigateUpAction(fragment),
    )
    DdsAllocationTypeSelectionBottomSheet(
        viewModel.ddsAllocationTypeSelectionBottomSheetState,
        TrackScreenReference(fragment),
        AllocationTypeSetter(viewModel),
    )
    DdsCardRestoreSheet(
        viewModel.ddsCardRestoreSheetState,
        TrackScreenReference(fragment),
        RestoreCardAction(fragment),
    )
}
