/*
 * Slides forward to the document upload screen, passing whether upload runs in a deeplink context
 * and marking the flow as not the initial one.
 */
package com.belsaro.ui.features.forms

import androidx.core.os.bundleOf
import com.belsaro.BelsaroViewIds
import com.belsaro.ui.navigateSlideForward

internal class NavigateToDocUploadAction(private val fragment: UploadedDocumentsListFragment) :
    Function0<Unit> {
    override fun invoke() {
        fragment.navigateSlideForward(
            BelsaroViewIds.docUpload,
            bundleOf(
                "IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT" to fragment.viewModel.isDocUploadInDeeplink,
                "KEY_DOC_UPLOAD_FLOW_INITIAL" to false
            )
        )
    }
}
