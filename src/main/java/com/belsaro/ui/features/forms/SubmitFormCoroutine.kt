/*
 * Suspends while the view model's form use case submits the form for a nullable document id.
 */
package com.belsaro.ui.features.forms

internal class SubmitFormCoroutine(
    private val viewModel: FormOptionsViewModel,
    private val documentId: String?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.formUseCase.submitForm(documentId)
    }
}
