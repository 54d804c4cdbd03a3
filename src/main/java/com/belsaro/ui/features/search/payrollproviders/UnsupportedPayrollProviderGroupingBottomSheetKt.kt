package com.belsaro.ui.features.search.payrollproviders

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun UnsupportedPayrollProviderGroupingBottomSheet(
    state: UnsupportedProviderBottomSheetState,
    trackOriginScreen: () -> Unit,
    onUploadDocumentsClick: () -> Unit
) {
    // Description and title prefix are collected from state flows here, so each new emission
    // recomposes the sheet with fresh text.
    BottomSheet(
        controller = state,
        description = state
            .inputState
            .collectAsState()
            .value
            .resolveComposable(),
        title = stringResource(id = R.string.unsupported_provider_grouping_title),
        titlePrefix = state
            .selectedProviderState
            .collectAsState()
            .value,
        onTrackBottomSheetReference = { state.trackBottomSheetReference() },
        onTrackOriginReference = trackOriginScreen
        ) {
            // The upload action is passed to closeBottomSheetAction instead of being called
            // directly, so it goes through the sheet's close handling.
            Button(
                label = stringResource(id = R.string.unsupported_provider_grouping_button),
                size = ButtonSize.Large,
                type = ButtonType.tertiary,
                fillMaxWidth = true,
                onClick = { state.closeBottomSheetAction(onAction = onUploadDocumentsClick) }
            )
    }
}
