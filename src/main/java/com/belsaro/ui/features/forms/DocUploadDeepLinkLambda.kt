package com.belsaro.ui.features.forms

import com.belsaro.ui.utils.FragmentUtils

/**
 * Leaves the additional details for the uploaded documents, keeping the deep-link context the
 * screen was opened with.
 */
internal class DocUploadDeepLinkLambda(private val fragment: DocUploadAdditionalDetailsFragment) : () -> Unit {
    override fun invoke() {
        val isDeepLink = fragment.arguments?.getBoolean("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false
        with(FragmentUtils) { fragment.navigateToDocUpload(isDeepLink) }
    }
}
