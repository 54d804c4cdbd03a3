/*
 * Shows the upload-interruption sheet for a state that may be null, with onAction proceeding
 * without the rest and onDismiss going back.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable

@Composable
fun FormUploadContent(
    uploadState: FormBottomSheetScreen?,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
) {
    FormsDocUploadProgressInterruptionSheet(
        uploadState = uploadState,
        onProceedWithoutTheRest = onAction,
        onGoBack = onDismiss,
    )
}
