/*
 * Private composable that passes the documents and both callbacks to DocumentThumbnails; the retry
 * callback takes no file argument.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import com.belsaro.ui.features.forms.model.FormFile

@Composable
private fun DocumentsListContent(
    documents: List<FormFile>,
    onRetry: () -> Unit,
    onClick: (FormFile) -> Unit
) {
    DocumentThumbnails(documents, onRetry, onClick)
}
