package com.belsaro.ui.global.usecases

import com.belsaro.data.network.responses.UserDocumentsSectionResponse
import com.belsaro.ui.features.forms.model.FormFile
import kotlinx.coroutines.flow.FlowCollector

internal class FormDataCollector(
    private val state: FormSessionUseCase
) : FlowCollector<Pair<List<UserDocumentsSectionResponse>, List<LocalFile>>> {

    override suspend fun emit(value: Pair<List<UserDocumentsSectionResponse>, List<LocalFile>>) {
        val (documents, uploadedDocs) = value

        // A file field without a server section holds only its local uploads, so its list starts
        // empty on each emission rather than keeping the uploads of the last one.
        state.formFields.values.filter { it.fileUploadUi != null }.forEach { it.files = mutableListOf() }

        documents.forEach { response ->
            val formField = state.formFields[response.category]
                ?: return@forEach

            // Server files replace the field's list, which must be mutable so local uploads can be
            // appended after them.
            formField.files = response.documents.map { doc ->
                doc.toFormFile()
            }.toMutableList()
        }

        uploadedDocs.forEach {
            // Uploads for unknown categories, or fields whose files are null, are dropped.
            (state.formFields[it.category]?.files as? MutableList<FormFile>)?.add(it.file)
        }

        state.successState.value = true
        state.loadingState.value = true
    }
}
