package com.belsaro.ui.features.connection.paydistribution.review

import androidx.compose.runtime.Composer
import androidx.compose.runtime.n
import androidx.compose.runtime.w2
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet
import com.belsaro.ui.utils.BackHandler

/**
 * Compose content for the entire-allocation fragment, showing either back handling or the progress
 * interruption sheet.
 */
class PayDistributionContent(
    val fragment: PayDistributionEntireAllocFragment,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The 0xB mask keeps bits 0, 1 and 3 of changed, and the first branch runs only when they
        // equal 2 and composer.h() is true.
        if (changed and 0xB == 2 && composer.h()) {
            composer.I()
        } else {
            if (n.I()) {
                n.U(
                    1825705659,
                    changed,
                    -1,
                    "com.belsaro.ui.features.connection.paydistribution.review.PayDistributionEntireAllocFragment.onViewCreated.<anonymous>.<anonymous> (PayDistributionEntireAllocFragment.kt:124)",
                )
            }
            // savingState must hold a Boolean, because a null or another type makes this cast
            // throw.
            val showMainActivity = w2.b(fragment.savingState, null, composer, 8, 1).value as Boolean
            if (showMainActivity) {
                // Each branch passes its own key to composer.y and calls composer.P afterwards, so
                // keep each pair together when editing a branch.
                composer.y(-1260122801)
                BackHandler(EntireAllocBackAction(fragment), composer, 0)
                composer.P()
            } else {
                composer.y(-1260122639)
                // bankViewModel must hold a PayDistributionEntireAllocViewModel or this cast
                // throws.
                ProgressInterruptionBottomSheet(
                    (fragment.bankViewModel.value as PayDistributionEntireAllocViewModel).progressInterruptionBottomSheetState,
                    TrackEntireAllocScreenReference(fragment),
                    ContinueClickHandler(fragment),
                    composer,
                    8,
                )
                composer.P()
            }
            if (n.I()) {
                n.T()
            }
        }
    }
}
