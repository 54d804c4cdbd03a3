/*
 * Loads the files and the form template for the view model, then builds one type-selection option
 * per distinct field key with its schema title and button label, with isLoading raised around the
 * work.
 */
package com.belsaro.ui.features.forms

import com.belsaro.data.network.responses.FormTemplateResponse.JsonSchema
import com.google.gson.Gson

internal class LoadFormFilesContinuation(private val viewModel: FormFilesViewModel) {
    suspend operator fun invoke(): kotlin.Unit {
        viewModel.isLoading.value = true
        viewModel.docUploadUseCase.getAllFiles()
        val response = viewModel.formRepository.getFormTemplate(viewModel.formId)
        // Keys keep their first-seen order across groups, so groups [a, b] and [b, c] give [a, b,
        // c].
        val fieldKeys = response.uiSchema.groups.flatMap { it.fields }.distinct()
        val options = fieldKeys.map { key ->
            // A schema that cannot be parsed leaves the title empty
            val title = try {
                // The raw schema is parsed again for every key.
                Gson().fromJson(response.rawJsonSchema, JsonSchema::class.java).properties[key]?.title
            } catch (e: Throwable) {
                null
            } ?: ""
            val label = response.uiSchema.properties[key]?.actionButtonLabel ?: ""
            DocUploadTypeSelectionOption(key, title, label)
        }
        viewModel.docTypeOptions.value = options
        viewModel.isLoading.value = false
    }
}
