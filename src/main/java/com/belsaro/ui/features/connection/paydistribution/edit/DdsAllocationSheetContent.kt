/*
 * Renders the allocation-type selection sheet body from a DdsAllocationSheetState. Its three
 * enabled flags are collected as Compose state, so the options update when the flags change.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

@Composable
internal fun ColumnScope.DdsAllocationSheetContent(
    state: DdsAllocationSheetState,
    onTypeSelected: (AllocationEditType) -> Unit
) {
    DdsAllocationTypeSelectionBottomSheetContent(
        title = state.title,
        removeEnabled = state.removeEnabled.collectAsState().value,
        primaryEnabled = state.primaryEnabled.collectAsState().value,
        restoreEnabled = state.restoreEnabled.collectAsState().value,
        onSelected = AllocationTypeSelectAction(state, onTypeSelected)
    )
}
