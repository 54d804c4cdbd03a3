/*
 * Private composable that passes the view model, launcher and both callbacks to FormFilesScreen.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable

@Composable
private fun UploadedDocumentsListContent(
    viewModel: FormFilesViewModel,
    launcher: DocUploadLauncher,
    onDismiss: () -> Unit,
    onSubmit: () -> Unit
) {
    FormFilesScreen(viewModel, launcher, onDismiss, onSubmit)
}
