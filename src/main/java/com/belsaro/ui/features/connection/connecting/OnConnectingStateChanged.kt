/*
 * Routes each ChangeResult from the connection flow by its status. Empty, user-action and success
 * states each pass a dedicated action to fragment.executeAction. A continue state picks an
 * allocation screen and navigates to it, and a done state starts the phase animation coroutine.
 * Branches are tested in order and the first match wins; a status that matches none of them is
 * ignored. The fragment's pendingJob and hasStartedCheck fields are the shared state that keeps
 * the animation from being launched twice.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.lifecycle.lifecycleScope
import com.belsaro.ui.features.common.ChangeResult
import com.belsaro.ui.model.ContinueState
import com.belsaro.ui.model.DoneStateModel
import com.belsaro.ui.model.EmptyState
import com.belsaro.ui.model.SuccessState
import com.belsaro.ui.model.UserActionState
import com.belsaro.BelsaroViewIds
import com.belsaro.ui.navigate
import com.belsaro.ui.utils.runCapturingExceptions
import kotlinx.coroutines.launch

internal class OnConnectingStateChanged(
    private val fragment: LinkItemConnectingFragment
) : Function1<ChangeResult, Unit> {

    override fun invoke(result: ChangeResult) {
        when {
            result.status == EmptyState -> {
                fragment.executeAction(AccountUpdateAction(fragment, result))
            }
            result.status is UserActionState -> {
                fragment.executeAction(NavigateOnUserAction(fragment, result))
            }
            result.status is SuccessState -> {
                fragment.executeAction(SaveConnectionAction(fragment, result))
            }
            // Pick the allocation screen from the suggested allocations
            result.status == ContinueState -> {
                fragment.executeAction {
                    val hasAmountAlloc =
                        result.account.distributionMapping?.suggested?.suggestedAmountAllocations != null
                    val hasPercentAlloc =
                        result.account.distributionMapping?.suggested?.suggestedPercentAllocations != null
                    // hasSuggestedAllocations takes precedence over the two null checks. Example:
                    // it is false, amount allocations are present and percent allocations are
                    // absent, so neither the both nor the neither case holds and the screen is
                    // ALLOCATION_LIST.
                    val screen = when {
                        result.account.hasSuggestedAllocations() ->
                            AllocationScreen.ENTIRE_ALLOCATION
                        hasAmountAlloc && hasPercentAlloc ->
                            AllocationScreen.ALLOCATION_TYPE_SELECTION
                        !hasAmountAlloc && !hasPercentAlloc ->
                            AllocationScreen.CARDS_ONLY
                        else ->
                            AllocationScreen.ALLOCATION_LIST
                    }
                    // CARDS_ONLY has no branch of its own, so it falls into the else and navigates
                    // to the allocation list, as ALLOCATION_LIST does.
                    when (screen) {
                        AllocationScreen.ENTIRE_ALLOCATION ->
                            fragment.navigate(
                                BelsaroViewIds.toEntireAllocation
                            )
                        AllocationScreen.ALLOCATION_TYPE_SELECTION ->
                            fragment.navigate(
                                BelsaroViewIds.toAllocationTypeSelection
                            )
                        else ->
                            fragment.navigate(
                                BelsaroViewIds.toAllocationList
                            )
                    }
                }
            }
            result.status == DoneStateModel -> {
                // Start the phase job only if it has not run and is not running
                if (!fragment.hasStartedCheck && fragment.pendingJob == null) {
                    // The job runs in the view lifecycle scope, so it is cancelled when the
                    // fragment's view is destroyed.
                    fragment.pendingJob = fragment.viewLifecycleOwner.lifecycleScope.launch {
                        runPhaseAnimationCoroutine(fragment)
                    }
                }
            }
        }
    }
}
