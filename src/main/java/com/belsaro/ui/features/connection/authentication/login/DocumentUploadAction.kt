/*
 * Click action that records the document-upload-clicked analytics event first, then navigates away
 * from the link form through FragmentUtils.
 */
package com.belsaro.ui.features.connection.authentication.login

import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.ui.utils.FragmentUtils

internal class DocumentUploadAction(private val fragment: LinkItemLoginFragment) : () -> Unit {

    override fun invoke() {
        fragment.analytics.analytics.trackEventNoProps(AnalyticsEvent2.DOCUMENT_UPLOAD_CLICKED)
        with(FragmentUtils) { fragment.navigateFromLinkForm() }
    }

}
