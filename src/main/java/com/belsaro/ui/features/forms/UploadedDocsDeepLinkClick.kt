package com.belsaro.ui.features.forms

import androidx.core.os.bundleOf
import com.belsaro.BelsaroViewIds
import com.belsaro.ui.navigateSlideForward

/**
 * Navigates forward, passing
 * whether the doc upload runs
 * in a deeplink context.
 */
internal fun UploadedDocumentsListFragment.UploadedDocsDeepLinkClick(): () -> Unit {
    return {
        // The deeplink flag is read when the click fires, not when this lambda is created.
        navigateSlideForward(
            destinationId = BelsaroViewIds.docUploadDestination,
            bundleOf("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT" to viewModel.isDocUploadInDeeplink)
        )
    }
}
