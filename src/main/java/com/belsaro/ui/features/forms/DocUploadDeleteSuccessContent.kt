/*
 * Builds the composable body for the delete-success fragment, passing the fragment's
 * viewModel.value into DocUploadDeleteSuccessScreen.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable

internal fun DocUploadDeleteSuccessContent(
    fragment: DocUploadDeleteSuccessFragment,
): @Composable () -> Unit = {
    DocUploadDeleteSuccessScreen(
        viewModel = fragment.viewModel.value,
    )
}
