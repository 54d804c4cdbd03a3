/*
 * When enabled is false, tracks a remove-all click and runs onSuccess through the view model's
 * loading wrapper.
 */
package com.belsaro.ui.features.forms

import com.belsaro.analytics.events.AnalyticsEvent2

internal class RemoveAllDocumentsClickLambda(
    private val enabled: Boolean,
    private val viewModel: FormFilesViewModel,
    private val onSuccess: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!enabled) {
            viewModel.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.REMOVE_ALL_DOCUMENTS_CLICKED)
            viewModel.executeAction { viewModel.runWithLoading(onSuccess) }
        }
    }
}
