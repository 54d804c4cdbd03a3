/*
 * Waits for the sheet's hide animation to finish, then runs onDismissed only if swiping is
 * allowed, and sets the state to DISMISSED. If hide is cancelled, neither step runs.
 */
package com.belsaro.ui.components.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
internal class HideSheetJob(
    private val sheetState: SheetState,
    private val state: BottomSheetController,
    private val onDismissed: () -> Unit
) {
    suspend fun run() {
        sheetState.hide()
        if (state.allowSwipe) onDismissed()
        state.state.value = BottomSheetState.DISMISSED
    }
}
