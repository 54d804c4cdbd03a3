/*
 * Pairs the latest categories and uploads from the upload use case and passes each combined pair
 * to a FormDataCollector.
 */
package com.belsaro.ui.global.usecases

import kotlinx.coroutines.flow.combine

internal class CollectFormDataAction(
    private val state: FormSessionUseCase
) {
    suspend operator fun invoke() {
        state.docUploadUseCase.categoriesFlow.combine(
            state.docUploadUseCase.uploadsFlow
        ) { categories, uploads -> Pair(categories, uploads) }
            .collect(FormDataCollector(state))
    }
}
