package com.belsaro.ui.features.forms

import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.components.bottomsheet.BottomSheetState
import kotlinx.coroutines.flow.first

/**
 * Dismisses the shown sheet
 * (no swipe), waits for it to
 * actually hide, and invokes
 * [onComplete].
 */
internal class BottomSheetWaitContinuation(
    private val controller: BottomSheetController,
    private val onComplete: () -> Unit,
) {
    suspend operator fun invoke() {
        controller.dismissNoSwipe()
        // onComplete waits for the Hidden state rather than just the dismiss call, so it follows
        // the finished hide.
        controller.state.first { it == BottomSheetState.DISMISSED }
        onComplete()
    }
}
