/*
 * Builds a lazy-list item for one FormFile: a DocumentUploadItem that shows the file's name,
 * details and status, followed by a Divider.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.Divider
import com.belsaro.ui.features.forms.model.FormFile

/**
 * Each click is bound to this formState through a wrapper: the action button calls onEdit, a tap
 * on the item calls onRetry, and delete calls onDelete.
 */
internal fun FormFilesItemContent(
    formState: FormFile,
    onEdit: (FormFile) -> Unit,
    onRetry: (FormFile) -> Unit,
    onDelete: (FormFile) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    DocumentUploadItem(
        title = formState.name,
        description = formState.details,
        status = formState.status,
        onActionClick = SelectFileCallback(onEdit, formState),
        onItemClick = ItemClickAction(onRetry, formState),
        onDeleteClick = SelectDocumentAction(onDelete, formState),
    )
    Divider()
}
