/*
 * Merges server document sections with local files of the same category into Sections, publishes
 * them and then updates whether more files may be added. loadingFlag is shared with the caller and
 * is cleared at the end of every emission.
 */
package com.belsaro.ui.features.forms

import com.belsaro.data.network.responses.UserDocumentsSectionResponse
import com.belsaro.ui.features.forms.model.FileStatus
import com.belsaro.ui.global.usecases.toFormFile
import com.belsaro.ui.global.usecases.LocalFile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

internal class FormFilesCollector(
    private val viewModel: FormFilesViewModel,
    private val loadingFlag: Ref.BooleanRef,
) : FlowCollector<Pair<List<UserDocumentsSectionResponse>, List<LocalFile>>> {
    override suspend fun emit(value: Pair<List<UserDocumentsSectionResponse>, List<LocalFile>>) {
        val sections: List<UserDocumentsSectionResponse> = value.first
        val localFiles: List<LocalFile> = value.second
        val mappedSections =
            sections.map { section: UserDocumentsSectionResponse ->
                val remoteItems = section.documents.map { it.toFormFile() }
                val localItems =
                    localFiles
                        .filter { local -> local.category == section.category }
                        .map { it.file }
                val allItems = remoteItems + localItems
                // While loadingFlag is set, files whose status is in errorStatuses are dropped;
                // later emissions keep them.
                val filtered = if (loadingFlag.element) allItems.filter { !FileStatus.errorStatuses.contains(it.status) } else allItems
                Section(section.title, filtered)
            }.filter { it.items.isNotEmpty() }
        viewModel.documents.value = mappedSections
        val totalCount = viewModel.documentsFlow.value.sumOf { it.items.size }
        // The count is read from documentsFlow after the write above; with maxDocuments 5, four
        // files allow more and five do not.
        viewModel.canAddMore.value = totalCount < viewModel.maxDocuments
        loadingFlag.element = false
    }
}
