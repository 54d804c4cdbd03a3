/*
 * Slides forward to the document upload flow destination, passing KEY_DOC_UPLOAD_FLOW_INITIAL set
 * to true in the argument bundle.
 */
package com.belsaro.ui.features.forms

import androidx.core.os.bundleOf
import com.belsaro.BelsaroViewIds
import com.belsaro.ui.navigateSlideForward

internal class OpenFormFilesAction(
    private val fragment: FormFilesFragment,
) : Function0<Unit> {
    override fun invoke() {
        fragment.navigateSlideForward(
            BelsaroViewIds.docUploadFlowDestination,
            bundleOf("KEY_DOC_UPLOAD_FLOW_INITIAL" to true)
        )
    }

}
