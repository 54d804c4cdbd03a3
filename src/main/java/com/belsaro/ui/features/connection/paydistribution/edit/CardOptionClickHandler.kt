package com.belsaro.ui.features.connection.paydistribution.edit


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
            // PayDistributionEditFragment. The sheet opens for each newly selected card.
            is RemoveAllocation -> {
                (fragment as PayDistributionEditFragment).viewModel.ddsCardRemoveSheetState.run {
                    text = actionContext.cardId
                    textState.value = actionContext.cardName
                    hideForKeyboard(false)
                }
            }

            is RestoreAllocation -> {
                (fragment as PayDistributionEditFragment).viewModel.ddsCardRestoreSheetState.run {
                    text = actionContext.cardId
                    textFlow.value = actionContext.cardName
                    hideForKeyboard(false)
                }
            }

            else -> {}
        }
    }
}
