/*
 * Shows the erroneous-removal sheet for the tracked state, with onAction as try again and
 * onDismiss as delete.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable

@Composable
fun FormSectionContent(
    state: FormBottomSheetTracked,
    onAction: () -> Unit,
    onDismiss: () -> Unit,
) {
    FormsDocUploadErroneousRemovalSheet(
        fileItem = state,
        onTryAgain = onAction,
        onDelete = onDismiss,
    )
}
