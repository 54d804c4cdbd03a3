package com.belsaro.ui.features.search.custombehavior

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun CustomBehaviorInfoBottomSheet(state: BehaviorInfoSheet, onDismissClick: () -> Unit, trackOriginScreen: () -> Unit) {
  val title = state.title.collectAsState().value
  val subtitle = state.subtitle.collectAsState().value
  val externalUrlButton = state.detail.collectAsState().value
  // The screen event reads the flows' current values, and availableAction is null when detail is
  // empty.
  BottomSheet(
    state,
    title,
    subtitle,
    state.detail.collectAsState().value,
    stringResource(BelsaroStringIds.customBehaviorInfoSecondaryAction),
    onDismissClick,
    trackBottomSheet = {
      state.screenEventManager.analytics.trackScreen(
        AnalyticsEventName.CUSTOM_BEHAVIOR_INFO,
        mapOf(
          "customBehavior" to state.behaviorType,
          "title" to state.title.value,
          "subtitle" to state.subtitle.value,
          "availableAction" to state.detail.value?.title,
        )
      )
    },
    trackOriginScreen = trackOriginScreen,
  ) {
    // Only the title is taken from the config; the URL that gets opened comes from detail.
    externalUrlButton?.also { (buttonTitle, _) ->
      Button(
        text = buttonTitle,
        size = ButtonSize.Large,
        type = ButtonType.tertiary,
        enabled = true,
        onClick = {
          state.detail.value?.also { detail ->
            state.trackEventManager.analytics.trackEvent(
              AnalyticsEvent2.CUSTOM_BEHAVIOR_INFO_ACTION_CLICKED,
              mapOf("customBehavior" to state.behaviorType, "action" to detail.title)
            )
            // Tracking and opening happen only when detail has a value, but the sheet is
            // dismissed either way.
            state.browser.openUrl(detail.url)
          }
          state.dismiss()
        }
      )
    }
  }
}
