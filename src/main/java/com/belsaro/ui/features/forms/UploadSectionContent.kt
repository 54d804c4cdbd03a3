/*
 * Composable lambda that renders FormFilesScreen with the view model, upload launcher and the
 * file-picked and dismiss callbacks it captured.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class UploadSectionContent(
    private val viewModel: FormViewModel2,
    private val uiState: DocUploadLauncher,
    private val onFilePicked: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changedFlags: kotlin.Int
) : kotlin.Function2<androidx.compose.runtime.Composer, kotlin.Int, kotlin.Unit> {
    override fun invoke(
        composer: Composer,
        changed: kotlin.Int
    ) {
        // Uses the captured changedFlags, not the changed argument, with the lowest bit set so the
        // call runs again instead of being skipped.
        com.belsaro.ui.features.forms.FormFilesScreen(
            viewModel,
            uiState,
            onFilePicked,
            onDismiss,
            composer,
            updateChangedFlags(changedFlags or 1))
    }
}
