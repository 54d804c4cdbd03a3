/*
 * Builds the uploaded documents list screen from the fragment's view model and screen tracker. Its
 * two navigation callbacks are a NavigateToDocUploadAction and the fragment's
 * UploadedDocsDeepLinkClick.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable

internal fun UploadedDocumentsListContent(
    fragment: UploadedDocumentsListFragment,
): @Composable () -> Unit = {
    UploadedDocumentsListScreen(
        sdkState = fragment.viewModel,
        screenTracker = fragment.screenTracker,
        navigateToDocUpload = NavigateToDocUploadAction(fragment),
        navigateToDocumentsAction = fragment.UploadedDocsDeepLinkClick(),
    )
}
