/*
 * When invoked, launches a coroutine in the given scope that runs BottomSheetOpenContinuation with
 * the view model and onDone, then returns at once without waiting.
 */
package com.belsaro.ui.features.forms

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class LaunchSubmitAction(
    private val scope: CoroutineScope,
    private val viewModel: FormBottomSheetTracked,
    private val onDone: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        scope.launch { BottomSheetOpenContinuation(viewModel, onDone)() }
    }

}
