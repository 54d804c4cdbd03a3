/*
 * Navigates forward from the preview fragment with a slide, passing in a bundle whether the upload
 * view model is in deep-link context.
 */
package com.belsaro.ui.features.forms

import androidx.core.os.bundleOf
import com.belsaro.ui.navigateSlideForward
import com.belsaro.BelsaroViewIds

class UploadedDocumentPreviewLambda(
    val fragment: UploadedDocumentPreviewFragment
) : () -> Unit {
    override fun invoke() {
        // The fragment's view model must be a DocUploadViewModel, or the cast throws.
        fragment.navigateSlideForward(
            BelsaroViewIds.uploadedDocumentPreviewNext,
            bundleOf(
                "IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT" to
                        (fragment.viewModel.value as DocUploadViewModel).isDeepLinkContext
            )
        )
    }
}
