/*
 * When invoked, launches a coroutine in the given scope that runs BottomSheetWaitContinuation with
 * the view model and onDone, then returns at once without waiting.
 */
package com.belsaro.ui.features.forms

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchRefreshAction(
    private val scope: CoroutineScope,
    private val viewModel: FormBottomSheetScreen,
    private val onDone: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { BottomSheetWaitContinuation(viewModel, onDone)() }
    }

}
