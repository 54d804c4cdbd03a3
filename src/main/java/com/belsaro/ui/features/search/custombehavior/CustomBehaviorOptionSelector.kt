package com.belsaro.ui.features.search.custombehavior

import com.belsaro.analytics.events.AnalyticsEvent
import com.belsaro.data.network.responses.CustomBehavior.Option
import kotlinx.coroutines.flow.first

/**
 * Reports the chosen option, optionally waits for the sheet to close, and only then hands the
 * option to onOptionClick.
 */
internal suspend fun CustomBehaviorOptionSelector(
    viewModel: CustomBehaviorViewModel,
    optionSelected: Option,
    dismissWithSwipe: Boolean,
    onOptionClick: (Option) -> Unit
) {
    val trackEventManager = viewModel.trackEventManager
    val customBehaviorType = viewModel.getBehaviorType()
    val question = viewModel.question.value
    trackEventManager.eventTracker.track(
        AnalyticsEvent.CUSTOM_BEHAVIOR_OPTION_SELECTED,
        mapOf(
            "customBehavior" to customBehaviorType,
            "question" to question,
            "selectedOption" to optionSelected.title
        )
    )
    // first suspends until hiddenFlow emits true, so onOptionClick never runs before that, and
    // never at all if true never arrives.
    if (dismissWithSwipe) {
        viewModel.dismissNoSwipe()
        // Wait until the bottom sheet reports that it is hidden
        viewModel.hiddenFlow.first { it }
    }
    onOptionClick(optionSelected)
}
