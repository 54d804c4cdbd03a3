/*
 * Compose UI for the redirect bottom sheet. The sheet's title, subtitle and tag are collected from
 * LinkItemRedirectState flows. The body is one full-width button that hands the current
 * AlternateLinkItemConfig to the caller's click callback. Because each flow is read through
 * collectAsState, the sheet recomposes whenever the state object updates them.
 */
package com.belsaro.ui.features.common

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.features.search.linkitemdisabled.AlternateLinkItemConfig

@Composable
internal fun LinkItemRedirectSheetContent(state: LinkItemRedirectState, onAlternateLinkItemClick: (alternateConfig: AlternateLinkItemConfig) -> Unit) {
    // While alternateConfig is null the sheet body shows nothing; it appears as soon as a config
    // is emitted.
    val alternateConfig by state.alternateConfig.collectAsState()
    alternateConfig?.run {
        // Once set, this flag stays true while the composition holds it, so the button never
        // returns to the long label.
        val simplifiedState = remember { mutableStateOf(false) }
        // Recreate the button when switching between the regular and the simplified label
        key(if (simplifiedState.value) "simplified" else "regular") {
            // The regular label comes from the config's buttonTitle, and the simplified one from a
            // fixed string resource.
            val buttonLabel = if (simplifiedState.value)
                stringResource(R.string.link_item_redirect_button_simplified)
            else
                buttonTitle.formatString()
            // onClick passes this@run, the config captured in this composition, not a fresh read
            // of the flow.
            Button(
                text = buttonLabel,
                size = ButtonSize.Large,
                type = ButtonType.tertiary,
                modifier = Modifier.fillMaxWidth(),
                trailingIcon = painterResource(R.drawable.ic_external_link),
                onClick = {
                    onAlternateLinkItemClick(this@run)
                },
            )
        }
    }
}

/**
 * Wires the state into the shared BottomSheet: the footer action text is a fixed string, tracking
 * calls state.trackBottomSheet, and the origin-screen tracking is supplied by the caller.
 */
@Composable
internal fun LinkItemRedirectBottomSheet(state: LinkItemRedirectState, onAlternateLinkItemClick: (alternateConfig: AlternateLinkItemConfig) -> Unit, trackOriginScreen: () -> Unit) =
    BottomSheet(
        state = state,
        title = state.title.collectAsState().value.formatString(),
        subtitle = state.subtitle.collectAsState().value.formatString(),
        tag = state.selectedItem.collectAsState().value,
        actionText = stringResource(R.string.link_item_redirect_footer_button),
        trackBottomSheet = { state.trackBottomSheet() },
        trackOriginScreen = trackOriginScreen,
        content = { LinkItemRedirectSheetContent(state, onAlternateLinkItemClick) },
    )
