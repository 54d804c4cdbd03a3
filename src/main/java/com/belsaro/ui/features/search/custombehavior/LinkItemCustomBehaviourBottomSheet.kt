/*
 * Renders the custom-behavior question sheet: title and tag come from the view model's question
 * and header flows, and each entry of its options flow becomes a button. A click dismisses the
 * sheet and then, only when isEnabled is true, passes the option to onOptionClick.
 */
package com.belsaro.ui.features.search.custombehavior

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.data.network.responses.LinkItemCustomBehaviorSetting
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.bottomsheet.BottomSheet
import kotlinx.coroutines.launch

@Composable
internal fun LinkItemCustomBehaviourBottomSheet(
  state: CustomBehaviorViewModel,
  onOptionClick: (option: LinkItemCustomBehaviorSetting.Option) -> Unit,
  trackOriginScreen: () -> Unit
) {
  BottomSheet(
    state,
    title = state.question.collectAsState().value,
    tag = state.header.collectAsState().value,
    actionText = stringResource(BelsaroStringIds.customBehaviorSecondaryAction),
    trackBottomSheet = state::trackBehaviorShown,
    trackOriginScreen = trackOriginScreen,
  ) {
    // Passes true for isEnabled, so every option click in this sheet reaches onOptionClick.
    LinkItemCustomBehaviourSheetContent(
      state,
      true,
      onOptionClick
    )
  }
}

@Composable
internal fun LinkItemCustomBehaviourSheetContent(
  state: CustomBehaviorViewModel,
  isEnabled: Boolean,
  onOptionClick: (option: LinkItemCustomBehaviorSetting.Option) -> Unit,
) {
  val coroutineScope = rememberCoroutineScope()
  // Buttons after the first get 12 dp of top padding, so the first sits flush with the content
  // above.
  state.options.collectAsState().value.forEachIndexed { index, option ->
    Button(
      modifier = Modifier
        .padding(top = if (index > 0) 12.dp else 0.dp),
      text = option.title,
      size = ButtonSize.Medium,
      type = ButtonType.tertiary,
      enabled = true,
      icon = option.logoUrl,
      leadingIcon = if (option.behavior == "show_payroll_providers")
      painterResource(DrawableResources.payrollProvidersIcon) else null,
      onClick = {
        coroutineScope.launch {
          // Inside the launched coroutine, dismiss runs before onOptionClick; with isEnabled false
          // a click only closes the sheet.
          state.dismiss()
          if (isEnabled) {
            onOptionClick(option)
          }
        }
      },
    )
  }
}
