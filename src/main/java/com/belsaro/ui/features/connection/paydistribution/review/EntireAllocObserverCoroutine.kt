/*
 * Drives the entire-allocation submit flow: after a short pause it submits through one of two view
 * models, fills the progress bar, starts the pulse, and launches a pending-connection coroutine.
 * It then wires connection updates: appState.connectionLiveData feeds a MediatorLiveData through
 * AccountStatusChangeHandler, and ConnectionStateHandler consumes the merged results. The Ref
 * flags are the mutable state these handlers share between emissions.
 */
package com.belsaro.ui.features.connection.paydistribution.review

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import com.belsaro.ui.features.common.AccountStatusChangeHandler
import com.belsaro.ui.features.common.FunctionObserver
import com.belsaro.ui.features.common.LinkItemDependencies
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class EntireAllocObserverCoroutine(
    private val fragment: PayDistributionEntireAllocFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Everything below runs only after this pause. Cancelling the scope during the delay stops
        // the whole flow.
        delay(350L)

        // Editable screens submit via cardViewModel with SubmitSuggestedDistribution. Otherwise
        // bankViewModel submits with SubmitPayDistributionCoroutine.
        if (fragment.isEditable) {
            val sharedViewModel: PayDistributionEditAllocViewModel =
                fragment.cardViewModel

            sharedViewModel.launch(block = SubmitSuggestedDistribution(sharedViewModel))
        } else {
            val sharedViewModel: PayDistributionEntireAllocViewModel =
                fragment.bankViewModel

            sharedViewModel.launch(block = SubmitPayDistributionCoroutine(sharedViewModel))
        }

        fragment.setProgress(1.0f)

        fragment.startPulseAnimation()

        // The job is kept on the fragment so it can be reached outside this coroutine.
        fragment.loadingJob = fragment.lifecycleScope.launch(
            block = ConnectionPendingCoroutine(fragment)
        )

        // isHandled starts false and isInitialConnectionState starts true. Being Ref objects
        // handed to ConnectionStateHandler, their values persist across emissions.
        val isHandled = Ref.BooleanRef()

        val isInitialConnectionState = Ref.BooleanRef()
        isInitialConnectionState.element = true

        // Forwards account connection changes to the observer below.
        val dependencies: LinkItemDependencies = fragment.sharedViewModel
        val coroutineScope: LifecycleCoroutineScope = fragment.lifecycleScope
        val result = MediatorLiveData<Any?>()
        val isFirstChange = Ref.BooleanRef()
        isFirstChange.element = true
        val source = dependencies.appState.connectionLiveData
        val handler = AccountStatusChangeHandler(dependencies, isFirstChange, coroutineScope, result)
        // isFirstChange starts true and is shared with the handler, which pushes its results into
        // the mediator.
        result.addSource(source, FunctionObserver(handler))

        val viewLifecycleOwner: LifecycleOwner = fragment.viewLifecycleOwner
        val stateHandler = ConnectionStateHandler(isHandled, fragment, isInitialConnectionState)
        // Observing with viewLifecycleOwner removes the observer when the fragment's view is
        // destroyed.
        result.observe(viewLifecycleOwner, PayDistributionObserver(stateHandler))
    }
}
