/*
 * Collects pairs of the latest categories and uploads into FormFilesCollector, once each flow has
 * emitted, with a shared flag that starts true.
 */
package com.belsaro.ui.features.forms

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.combine

internal suspend fun FormFilesViewModel.observeFormState() {
    val firstState = Ref.BooleanRef()
    firstState.element = true
    combine(docUploadUseCase.categoriesFlow, docUploadUseCase.uploadsFlow, ::Pair)
        .collect(FormFilesCollector(this, firstState))
}
