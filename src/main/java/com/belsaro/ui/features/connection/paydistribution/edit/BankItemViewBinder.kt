/*
 * Wires the action button of a bank row. The button is enabled only when actions are allowed and
 * the item is not flagged mustBeRemoved. A click restores the row's bank item inside the view
 * model's list. If the active count has reached the allocation limit, the first active
 * non-editable item is removed to make room. The restored item takes that item's primary flag or
 * value. When not in amount mode and nothing was displaced, the first editable item is rebalanced
 * so the active values total 100. The view model is refreshed and the restore is tracked last.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import com.belsaro.common.extensions.hideKeyboard
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.features.connection.paydistribution.PayDistributionUtils
import com.belsaro.ui.features.connection.paydistribution.models.PayDistributionEditItem
import java.math.BigDecimal

/**
 * Binds behavior to the bank item's action button within the pay distribution UI.
 *
 * This binder encapsulates the logic to:
 * - Enable/disable the button based on the given flag and the bank item's state.
 * - Attach a click listener to handle the "restore" action.
 *
 */
internal class BankItemViewBinder(
    private val actionsEnabled: Boolean,
    private val bankItem: PayDistributionEditItem,
    private val fragment: PayDistributionItemViewHolder,
) : Function1<BelsaroTextView, Unit> {
    override fun invoke(button: BelsaroTextView) {
        bindView(button)
    }

    fun bindView(button: BelsaroTextView) {
        button.apply {
            isEnabled = actionsEnabled && !bankItem.allocation.removalDetails.mustBeRemoved
            setOnClickListener {
                onBankItemRemoveClick(bankItem = bankItem)
            }
        }
    }

    private fun onBankItemRemoveClick(
        bankItem: PayDistributionEditItem,
    ) {
        // The cast throws ClassCastException if the holder's listener is not a
        // PayDistributionEditFragment.
        val listener = fragment.listener as PayDistributionEditFragment
        val bankId = bankItem.allocation.id

        // Hide keyboard if it's present
        listener.view?.hideKeyboard()

        val viewModel = listener.viewModel
        val amountMode = viewModel.isAmountMode()
        // Handle replacement logic
        val bankItemList = viewModel.bankValueItems
        val maxAllocations = viewModel.allocationLimit
        // Example: with a limit of 3 and three items not removed, the count reaches the limit, so
        // one active item must be displaced.
        val numberOfActiveItems = bankItemList.count { !it.isRemoved }
        var removedCard =
            if (numberOfActiveItems >= maxAllocations) {
                // The displaced item is marked removed in place. It therefore drops out of
                // removedCards and appears in existingCards below.
                bankItemList.firstOrNull { !it.isRemoved && !it.allocation.valueDetails.canBeEdited }
                    ?.apply {
                        isRemoved = true
                    }
            } else {
                null
            }

        // removedCards holds the items not marked removed, and existingCards holds the removed
        // ones. Both are computed after the displacement above.
        val removedCards =
            bankItemList.filter {
                !it.isRemoved
            }

        val existingCards =
            bankItemList.filter {
                it.isRemoved
            }
        // The restored item is searched for by id among the removed items only.
        val removedBankItem =
            PayDistributionUtils.findBankItemById(
                id = bankId,
                list = ArrayList(existingCards),
            )

        // A displaced primary item passes its primary flag on. A non-primary one passes its value.
        // With nothing displaced, the item's own allocation value is used, or an empty string if
        // none.
        removedCard?.let { card ->
            if (card.isPrimary) {
                removedBankItem.isPrimary = true
            } else {
                removedBankItem.value = card.value
            }
        } ?: run {
            removedBankItem.value = removedBankItem.allocation.valueDetails.value.orEmpty()
        }

        // In amount mode, a remainder item takes the primary flag from every active item.
        // Otherwise it only loses primary status when an active item already holds it.
        if (amountMode && removedBankItem.allocation.valueDetails.isRemainder) {
            removedCards.forEach { it.isPrimary = false }
            removedBankItem.isPrimary = true
        } else {
            removedCards.firstOrNull { it.isPrimary }?.let {
                // Another entry is already primary, so the restored entry is not.
                removedBankItem.isPrimary = false
            }
        }

        // Marking the item restored and clearing its label happens before the rebalance, so the
        // item is counted as active in the sum below.
        removedBankItem.isRemoved = false
        removedBankItem.isRestored = true
        removedBankItem.entireLabel = null

        if (removedCard == null && !amountMode) {
            // An unparsable value counts as zero, so the rebalance is skipped.
            val restoredValue = removedBankItem.value.toBigDecimalOrNull() ?: BigDecimal.ZERO
            if (restoredValue != BigDecimal.ZERO) {
                val editableCard = bankItemList.firstOrNull { it.allocation.valueDetails.canBeEdited }
                // Example: the restored item has 30 and another fixed item has 20, giving a total
                // of 50. The editable card is excluded from the sum, so it is set to 100 - 50 =
                // 50. The editable card is looked up across all items, including removed ones.
                val cardsToCalculate =
                    bankItemList
                        .filterNot { it.isRemoved || it == editableCard }
                var totalValue =
                    cardsToCalculate.fold(BigDecimal.valueOf(0L)) { acc, item ->
                        acc + (item.value.toBigDecimalOrNull() ?: BigDecimal.ZERO)
                    }

                val remaining = BigDecimal.valueOf(100) - totalValue
                editableCard?.value = remaining.toString()
            }
        }

        // Labels are cleared on every active item, so none keeps text from before the restore.
        removedCards.forEach {
            it.entireLabel = null
        }

        // The view model is refreshed only after all item fields are updated, so the banner and
        // next-button state are computed from the final values.
        viewModel.run {
            requestClose()
            updateBannerState()
            updateNextEnabled()
        }
        // The restore is reported under the bank account target.
        listener.trackItemAction(PayoutTarget.BANK_ACCOUNT, AllocationAction.RESTORE)
    }
}
