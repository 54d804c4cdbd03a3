/*
 * Lets a LoaderAnimationPhase change trigger callback; the received phase is dropped, since
 * callback reads the current state itself.
 */
package com.belsaro.ui.features.connection.connecting

import com.belsaro.ui.model.LoaderAnimationPhase

internal class InvokeOnPhaseChange(
    private val callback: UpdateConnectingState
) : Function1<LoaderAnimationPhase, Unit> {
    override fun invoke(phase: LoaderAnimationPhase) = callback()
}
