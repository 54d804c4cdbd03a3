/*
 * Click handler that calls dismissNoSwipe first, then onClick if one is given. Only when onClick
 * is null does it call the controller's dismiss.
 */
package com.belsaro.ui.components.bottomsheet

internal class HideSheetAction(
    private val state: BottomSheetController,
    private val onClick: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        state.dismissNoSwipe()
        onClick?.invoke() ?: state.dismiss()
    }
}
