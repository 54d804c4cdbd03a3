package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.AnalyticsEvent

internal class RemoveAllDocumentsClickLambda(
    private val enabled: Boolean,
    private val viewModel: FormFilesViewModel,
    private val onSuccess: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Acts only when enabled is false. The click is tracked before the removal job is
        // launched.
        if (!enabled) {
            viewModel.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent.REMOVE_ALL_DOCUMENTS_CLICKED)
            viewModel.launchJob(RunWithLoadingJob(viewModel = viewModel, completion = (onSuccess)))
        }
    }
}
