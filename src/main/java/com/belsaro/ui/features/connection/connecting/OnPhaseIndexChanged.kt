/*
 * While the view model's timeout warning is enabled, maps each phase index to a loader phase and
 * stores it in loadingState; otherwise index changes are ignored.
 */
package com.belsaro.ui.features.connection.connecting

import com.belsaro.ui.model.LoaderAnimationPhase
import com.belsaro.ui.utils.setIfChanged

internal class OnPhaseIndexChanged(
    private val fragment: LinkItemConnectingFragment
) : Function1<Int, Unit> {

    override fun invoke(phaseIndex: Int) {
        val vm = fragment.viewModel
        if (vm.showTimeoutWarning) {
            // Only 1 and 2 have their own phase; 0, negatives and anything above 2 all yield
            // PHASE_3.
            val nextPhase = when (phaseIndex) {
                1 -> LoaderAnimationPhase.PHASE_1
                2 -> LoaderAnimationPhase.PHASE_2
                else -> LoaderAnimationPhase.PHASE_3
            }
            vm.loadingState.setIfChanged(nextPhase)
        }
    }
}
