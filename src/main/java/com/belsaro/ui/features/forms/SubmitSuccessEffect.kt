/*
 * Reports one screen event when run. If the form use case already has a link, it reports a
 * document submission success; otherwise it reports a form submission success. In both cases the
 * view model's subtitle, possibly null, goes under the "subtitle" key.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.AnalyticsEventName
import kotlinx.coroutines.CoroutineScope

internal class SubmitSuccessEffect(
    val viewModel: FormViewModel3,
) : suspend (CoroutineScope) -> kotlin.Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (viewModel.formUseCase.hasExistingLink) {
            viewModel.screenEventManager.analytics.trackScreen(
                AnalyticsEventName.DOC_SUBMISSION_SUCCESS,
                mapOf("subtitle" to viewModel.subtitle),
            )
        } else {
            viewModel.screenEventManager.analytics.trackScreen(
                AnalyticsEventName.FORM_SUBMISSION_SUCCESS,
                mapOf("subtitle" to viewModel.subtitle),
            )
        }
    }
}
