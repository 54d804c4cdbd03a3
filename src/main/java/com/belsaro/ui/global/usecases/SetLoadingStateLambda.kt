package com.belsaro.ui.global.usecases

import com.belsaro.ui.global.VoidAction

internal class SetLoadingStateLambda(
    private val viewModel: FormFileUploadUseCase,
    private val block: suspend () -> Unit
) {
    /**
     * The error is posted, and nothing extra runs on failure.
     */
    suspend operator fun invoke() {
        viewModel.linkErrorState.runSafely(shouldPost = true, onError = VoidAction, block = block)
    }
}
