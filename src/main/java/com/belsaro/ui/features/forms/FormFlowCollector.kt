package com.belsaro.ui.features.forms

import kotlinx.coroutines.CoroutineScope

internal class FormFlowCollector(
    val viewModel: FormViewModel,
    val onEvent: () -> Unit,
) : suspend (CoroutineScope) -> kotlin.Unit {
    // Collects until cancelled; the shared flow never completes.
    override suspend fun invoke(p1: CoroutineScope) {
        // Each event triggers onEvent, but the event value is never passed on.
        viewModel.getEvents().collect(FlowCollectorCallback(onEvent))
    }
}
