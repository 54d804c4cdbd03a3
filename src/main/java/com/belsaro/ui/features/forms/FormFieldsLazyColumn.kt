/*
 * Emits the items of a lazy list for a form field's files: a keyed header, one item per file, an
 * empty-state item only when there are no files, and one keyed footer. The option, add and remove
 * callbacks go unchanged to each file's FilesListView.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.lazy.LazyListScope
import com.belsaro.ui.features.forms.model.FormFile

/** Content of the LazyColumn listing a form field's files. */
internal class FormFieldsLazyColumn(
    private val formFields: List<FormFile>,
    private val canAddMore: Boolean,
    private val headerTitle: String,
    private val headerSubtitle: String,
    private val onOptionSelected: (FormFile) -> Unit,
    private val onFileAdded: (FormFile) -> Unit,
    private val onFileRemoved: (FormFile) -> Unit,
    private val addButtonTitle: String,
    private val onAddClick: () -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        with(lazyListScope) {
            item(key = "header") {
                FormFileItemComposable(headerTitle, headerSubtitle)
            }

            // File items have no key, so Compose identifies them by position; removing a file
            // shifts later files into earlier slots.
            formFields.forEach { formFile ->
                item {
                    FilesListView(formFile, onOptionSelected, onFileAdded, onFileRemoved)
                }
            }

            if (formFields.isEmpty()) {
                item(key = "empty_state", content = AttachmentComposables.attachmentPreview)
            }

            // canAddMore picks the footer, either the add button with its title and click handler
            // or a static placeholder, so exactly one footer is always emitted.
            if (canAddMore) {
                item(key = "footer_add_button") {
                    FileRowItemLambda(addButtonTitle, onAddClick)
                }
            } else {
                item(key = "footer_no_more", content = AttachmentComposables.attachmentPlaceholder)
            }
        }
    }
}
