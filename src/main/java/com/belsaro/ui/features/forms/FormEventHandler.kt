/*
 * Handles form submission results for FormFragment. Successes navigate forward, while errors are
 * only reported to analytics. Each navigation passes the fragment's current deep-link flag, so the
 * next screen can read it from its arguments.
 */
package com.belsaro.ui.features.forms

import androidx.core.os.bundleOf
import com.belsaro.BelsaroViewIds
import com.belsaro.R
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.ui.global.usecases.ErrorResult
import com.belsaro.ui.global.usecases.UseCaseResult
import com.belsaro.ui.global.usecases.UseCaseSuccess
import com.belsaro.ui.navigateSlideForward
import com.belsaro.ui.utils.FragmentUtils.isCurrentDestination
import com.belsaro.ui.utils.FragmentUtils.navigateToDocUpload

internal class FormEventHandler(private val fragment: FormFragment) : (UseCaseResult) -> Unit {
    override fun invoke(result: UseCaseResult) {
        if (result is UseCaseSuccess) {
            // A success result navigates only while the form is current, so a late result does
            // not navigate again.
            if (fragment.isCurrentDestination(R.id.formFragment)) {
                // A docs upload that requests additional details goes to the details screen, and
                // any other docs upload goes to the upload screen. A success that is not a docs
                // upload goes straight to the success screen.
                if (result.isDocsUpload) {
                    if (result.showAdditionalDetailsRequest) {
                        fragment.navigateSlideForward(
                            BelsaroViewIds.docUploadAdditionalDetails,
                            bundleOf("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT" to fragment.isDocUploadInDeeplinkContext.value)
                        )
                    } else {
                        fragment.navigateToDocUpload(fragment.isDocUploadInDeeplinkContext.value)
                    }
                } else {
                    fragment.navigateSlideForward(
                        BelsaroViewIds.docUploadSuccess,
                        bundleOf("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT" to fragment.isDocUploadInDeeplinkContext.value)
                    )
                }
            }
        } else if (result is ErrorResult) {
            // The message is resolved from the result's string resource only so it can be logged
            // with the event.
            val errorMessage =
                fragment.getString(result.textRes)
            // Without an existing link the error is tracked as a form submission error; with one,
            // as a document submission error.
            if (!fragment.formState.hasExistingLink) {
                fragment.eventTracker.analytics.trackEvent(AnalyticsEvent2.FORM_SUBMISSION_ERROR_SHOWN, mapOf("message" to errorMessage))
            } else {
                fragment.eventTracker.analytics.trackEvent(AnalyticsEvent2.DOC_SUBMISSION_ERROR_SHOWN, mapOf("message" to errorMessage))
            }
        }
    }
}
