package com.belsaro.ui.global.usecases

import com.belsaro.ui.global.VoidAction

class SetLoadingStateLambda(
    private val viewModel: FormFileUploadUseCase,
    private val block: suspend () -> Unit
) {
    /**
     * block is passed as onError, not onSuccess, and syncMode is true.
     */
    suspend operator fun invoke() {
        viewModel.linkErrorState.runSafely(syncMode = true, onSuccess = VoidAction.instance, onError = block)
    }
}
