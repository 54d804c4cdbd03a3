/*
 * Dismiss callback: onDismiss runs only when the controller allows swiping, and the state is then
 * set to DISMISSED in every case.
 */
package com.belsaro.ui.components.bottomsheet

internal class DismissedHandler(
    private val state: BottomSheetController,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (state.allowSwipe) onDismiss.invoke()
        state.state.value = BottomSheetState.DISMISSED
    }
}
