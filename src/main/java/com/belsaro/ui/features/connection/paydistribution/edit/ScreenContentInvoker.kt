/*
 * Packs a call to BankItemActionsBottomSheet into a composable-style lambda taking a Composer and
 * change flags, passing the stored state and callbacks through unchanged.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

internal class ScreenContentInvoker(
    private val state: PaySheetStateHolder,
    private val submitAction: () -> Unit,
    private val backAction: (String) -> Unit,
    private val retryAction: (String) -> Unit,
    private val changedFlags: Int
) : (Composer, Int) -> Unit {
    /**
     * The stored flags with bit 1 set go through updateChangedFlags and replace the caller's
     * changed argument.
     */
    override fun invoke(composer: Composer, changed: Int) {
        BankItemActionsBottomSheet(
            state = state,
            submitAction = submitAction,
            backAction = backAction,
            retryAction = retryAction,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1)
        )
    }
}
