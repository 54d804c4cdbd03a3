package com.belsaro.ui.features.forms

import androidx.core.os.bundleOf
import com.belsaro.BelsaroViewIds
import com.belsaro.ui.NavigationUtils

internal class OpenFormFilesAction(
    private val fragment: FormFilesFragment,
) : Function0<Unit> {
    /**
     * Every call slides forward with KEY_DOC_UPLOAD_FLOW_INITIAL set to true in the bundle.
     */
    override fun invoke() {
        NavigationUtils.navigateSlideForward(
            fragment,
            view = BelsaroViewIds.docUploadFlowDestination,
            bundle = bundleOf("KEY_DOC_UPLOAD_FLOW_INITIAL" to true)
        )
    }

}
