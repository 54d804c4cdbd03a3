package com.belsaro.ui.features.forms

import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.components.bottomsheet.BottomSheetState
import kotlinx.coroutines.flow.first

/**
 * Dismisses the existing
 * sheet (no swipe), waits for
 * it to be hidden, then
 * invokes [onComplete].
 */
internal class BottomSheetOpenContinuation(
    private val controller: BottomSheetController,
    private val onComplete: () -> Unit,
) {
    suspend operator fun invoke() {
        controller.dismissNoSwipe()
        // Suspends until the sheet reports Hidden, so onComplete only runs once the hide has
        // finished.
        controller.state.first { it == BottomSheetState.DISMISSED }
        onComplete()
    }
}
