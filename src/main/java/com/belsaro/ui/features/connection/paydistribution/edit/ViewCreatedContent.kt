/*
 * Composes every sheet the edit screen uses. Each sheet is bound to a state object on the
 * fragment's view model, and its callbacks are routed back to fragment methods. The
 * showCloseButton value chooses between a close sheet and the progress interruption sheet. The
 * bank item actions, allocation type, card remove and card restore sheets are composed on every
 * pass, whatever that value is.
 */
package com.belsaro.ui.features.connection.paydistribution.edit

import android.view.View
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet
import com.belsaro.ui.utils.ViewCloseSheet

// Compose content set up in onViewCreated: the bottom sheets of the edit screen.
class ViewCreatedContent(
    private val fragment: PayDistributionEditFragment,
    private val view: View,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // When this flag check holds and the composer allows skipping, none of the sheets are
        // composed again.
        if ((changed and 0x0000000b) == 0x00000002 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(
                2132972001,
                changed,
                -1,
                "com.belsaro.ui.features.connection.paydistribution.edit.PayDistributionEditFragment.onViewCreated.<anonymous>.<anonymous> (PayDistributionEditFragment.kt:169)",
            )
        }
        // Only one of these two sheets is composed in a given pass.
        if (fragment.showCloseButton.value) {
            ViewCloseSheet(
                { fragment.onClose() },
                composer,
                0,
            )
        } else {
            // The sheet's onRemove callback is routed to the fragment's retry handler.
            ProgressInterruptionBottomSheet(
                state = fragment.viewModel.progressInterruptionSheetState,
                onDismiss = {
                    fragment.onDismissProgress()
                },
                onRemove = {
                    fragment.onRetryProgress()
                },
                composer,
                8,
            )
        }

        // Both action callbacks forward the title received from the sheet. The last callback
        // handles dismissal.
        BankItemActionsBottomSheet(
            fragment.viewModel.bankItemActionsSheetState,
            { title -> fragment.onBankItemRemoveAll(title) },
            { title -> fragment.onBankItemSecondaryAction(title) },
            { fragment.onBankItemActionsDismiss() },
            composer,
            8,
        )

        // onApply hands the pending choice to the fragment. The second callback writes the chosen
        // type straight to the view model.
        AllocationTypeSelectionBottomSheet(
            fragment.viewModel.allocationTypeSheetState,
            onApply = { pending ->
                fragment.applyAllocationType(pending)
            },
            { fragment.viewModel.setAllocationType(it) },
            composer,
            8,
        )
        // Confirming a removal passes the view captured when this object was built.
        DdsCardRemoveSheet(
            state = fragment.viewModel.cardRemoveSheetState,
            onDismiss = {
                fragment.onCardRemoveDismiss()
            },
            onConfirm = {
                fragment.onCardRemove(view)
            },
            composer,
            8,
        )

        // Confirming a restore needs no view argument, unlike the remove sheet.
        DdsCardRestoreSheet(
            fragment.viewModel.cardRestoreSheetState,
            onDismiss = {
                fragment.onCardRestoreDismiss()
            },
            onConfirm = {
                fragment.onCardRestore()
            },
            composer,
            8,
        )

        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
