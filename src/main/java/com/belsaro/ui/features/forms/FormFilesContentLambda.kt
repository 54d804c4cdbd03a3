/*
 * Lays out the uploaded-files screen inside a box as a column: a scrolling list of file items on
 * top and, once any file exists, a done button below it. Every value and callback is fixed at
 * construction and forwarded unchanged. FormFieldsLazyColumn builds the list's items. The button's
 * click goes to a BackPressedAction built over fragmentHost.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.r
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.utils.semanticsText

class FormFilesContentLambda(
    private val lazyListState: LazyListState,
    private val files: List<UploadedDocumentItem>,
    private val header: UiString,
    private val doneEnabled: Boolean,
    private val showProgress: Boolean,
    private val documentType: String,
    private val documentName: String,
    private val onItemDelete: (UploadedDocumentItem) -> Unit,
    private val onItemClick: (UploadedDocumentItem) -> Unit,
    private val onItemOpen: (UploadedDocumentItem) -> Unit,
    private val authorization: String,
    private val onRetry: () -> Unit,
    private val fragmentHost: r
) {
    @Composable
    fun BoxScope.Content() {
        Column {
            // weight(1f) gives the list all the height the column has left after the button is
            // measured. This keeps the button pinned at the bottom, so a long list cannot push it
            // off screen.
            LazyColumn(
                modifier = Modifier.weight(1f),
                state = lazyListState,
                content = FormFieldsLazyColumn(
                    files = files,
                    showProgress = showProgress,
                    documentType = documentType,
                    documentName = documentName,
                    onItemDelete = onItemDelete,
                    onItemClick = onItemClick,
                    onItemOpen = onItemOpen,
                    authorization = authorization,
                    onRetry = onRetry,
                ),
            )
            // With no files, the button is not composed at all, so the list gets the full height.
            if (files.isNotEmpty()) {
                val modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(bottom = 24.dp)
                    .semanticsText("doneButton")
                // The label is the header resolved during composition. doneEnabled is passed
                // straight through, so the caller's value decides the button's state on each
                // recomposition.
                Button(
                    modifier,
                    header.resolveComposable(),
                    ButtonSize.Large,
                    ButtonType.primary,
                    true,
                    doneEnabled,
                    onClick = BackPressedAction(fragmentHost),
                )
            }
        }
    }
}
