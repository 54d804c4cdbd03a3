package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditListAdapter.CardActionContext

/**
 * Handles click events for card options in the pay distribution edit screen.
 *
 * Depending on the card action, it fills the remove or the restore allocation bottom sheet
 * state with the selected card.
 */
internal class CardOptionClickHandler(
    private val fragment: EditCallback,
) : Function1<CardActionContext, Unit> {
    override fun invoke(actionContext: CardActionContext) {
        // Actions other than these two are ignored.
        when (actionContext.cardAction) {
            // The cast throws ClassCastException if the callback is not a
            // PayDistributionEditFragment. The confirm action starts disabled for each newly
            // selected card.
            RemoveAllocation -> {
                (fragment as PayDistributionEditFragment).viewModel.cardRemoveSheetState.run {
                    cardId = actionContext.cardId
                    title.value = actionContext.cardName
                    setRemoveEnabled(false)
                }
            }

            RestoreAllocation -> {
                (fragment as PayDistributionEditFragment).viewModel.cardRestoreSheetState.run {
                    cardId = actionContext.cardId
                    title.value = actionContext.cardName
                    setRestoreEnabled(false)
                }
            }

            else -> {}
        }
    }
}
