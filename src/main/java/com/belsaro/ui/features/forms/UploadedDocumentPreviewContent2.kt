/*
 * showPreviewScreen registers this object through j.a. When invoked, it calls showPreviewScreen
 * again with the captured view model and callbacks and the composer it receives.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.k
import androidx.compose.runtime.w1

class UploadedDocumentPreviewContent2(
    private val viewModel: DocUploadViewModel,
    private val onNavigateToRemovalSuccess: () -> Unit,
    private val onOneScreenBack: () -> Unit,
    private val changedFlags: Int,
) : (k, Int) -> Unit {
    override fun invoke(
        composer: k,
        changed: Int,
    ) {
        // The incoming changed value is ignored. The stored flags, with bit 1 set, go through w1.a
        // instead.
        showPreviewScreen(
            viewModel,
            onNavigateToRemovalSuccess,
            onOneScreenBack,
            composer,
            w1.a(changedFlags or 1),
        )
    }
}
