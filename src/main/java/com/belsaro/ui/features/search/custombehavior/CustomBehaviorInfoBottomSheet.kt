package com.belsaro.ui.features.search.custombehavior

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.analytics.events.TrackEventName
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun CustomBehaviorInfoBottomSheet(state: CustomBehaviorInfoSheet, onDismissClick: () -> Unit, trackOriginScreen: () -> Unit) {
  val title = state.title.collectAsState().value
  val subtitle = state.subtitle.collectAsState().value
  val externalUrlButton = state.externalUrlButton.collectAsState().value
  // The screen event reads the flows' current values, and availableAction is null when detailState
  // is empty.
  BottomSheet(
    state,
    title,
    subtitle,
    state.detail.collectAsState().value,
    stringResource(BelsaroStringIds.customBehaviorInfoSecondaryAction),
    onDismissClick,
    trackOriginAction = {
      state.screenEventManager.analytics.trackScreen(
        AnalyticsEventName.CUSTOM_BEHAVIOR_INFO,
        mapOf(
          "customBehavior" to state.behaviorType,
          "title" to state.title.value,
          "subtitle" to state.subtitle.value,
          "availableAction" to state.detailState.value?.title,
        )
      )
    },
    trackOriginScreen = trackOriginScreen,
  ) {
    // Only the title is taken from the config; the URL that gets opened comes from detailState.
    externalUrlButton?.also { (buttonTitle, _) ->
      Button(
        text = buttonTitle,
        size = ButtonSize.Large,
        type = ButtonType.tertiary,
        enabled = true,
        onClick = {
          state.detailState.value?.also { detail ->
            state.trackEventManager.analytics.trackEvent(
              TrackEventName.CUSTOM_BEHAVIOR_INFO_ACTION_CLICKED,
              mapOf("customBehavior" to state.behaviorType, "action" to detail.title)
            )
            // Tracking and opening happen only when detailState has a value, but the sheet is
            // dismissed either way.
            state.browser.open(detail.url)
          }
          state.dismiss()
        }
      )
    }
  }
}
