/*
 * Supplies the Compose content of UploadedDocumentPreviewFragment's view. It renders the preview
 * screen from the view model's current value, with a callback built from the fragment and a back
 * action bound to the view's NavController. Trace events bracket the render only while tracing is
 * active.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.Navigation

internal class UploadedDocumentPreviewContent(
    private val fragment: UploadedDocumentPreviewFragment,
    private val composeView: ComposeView,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the masked flags equal 2 and the composer also permits
        // skipping; otherwise the screen is rendered again.
        if (((changed and 0x0000000B) != 2) || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    510850109,
                    changed,
                    -1,
                    "com.belsaro.ui.features.forms.UploadedDocumentPreviewFragment.onCreateView.<anonymous>.<anonymous> (UploadedDocumentPreviewFragment.kt:27)"
                )
            }
            showPreviewScreen(
                fragment.viewModel.value,
                UploadedDocumentPreviewLambda(fragment),
                PopBackStackReference(Navigation.findNavController(composeView)),
                composer,
                8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps the earlier output of this group without running the body.
            composer.skipToGroupEnd()
        }
    }
}
