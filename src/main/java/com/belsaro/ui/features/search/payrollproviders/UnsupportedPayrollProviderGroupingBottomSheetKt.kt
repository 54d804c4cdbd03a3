/*
 * Shows a bottom sheet for a payroll provider grouping that is not supported, with one full-width
 * button that leads to document upload. The subtitle and tag are read from the state's two flows,
 * so the sheet recomposes each time either flow emits a new value.
 */
package com.belsaro.ui.features.search.payrollproviders

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.belsaro.R
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.bottomsheet.BottomSheet

/**
 * trackOriginScreen goes straight to the sheet, while tracking of the sheet itself goes through a
 * reference built from the same state object.
 */
@Composable
internal fun UnsupportedPayrollProviderGroupingBottomSheet(
    state: UnsupportedProviderBottomSheetState,
    trackOriginScreen: () -> Unit,
    onUploadDocumentsClick: () -> Unit
) {
    // collectAsState starts from each flow's current value, so the first frame shows whatever was
    // set before composition. The tag stays null until something assigns selectedProviderState.
    BottomSheet(
        state = state,
        subtitle = state
            .inputState
            .collectAsState()
            .value
            .formatString(),
        title = stringResource(id = R.string.unsupported_provider_grouping_title),
        tag = state
            .selectedProviderState
            .collectAsState()
            .value,
        trackBottomSheet = TrackBottomSheetReference(state),
        trackOriginScreen = trackOriginScreen
        ) {
            // The upload action is passed to BottomSheetDismissAction instead of being called
            // directly, so it goes through the sheet's close handling.
            Button(
                text = stringResource(id = R.string.unsupported_provider_grouping_button),
                size = ButtonSize.Large,
                type = ButtonType.tertiary,
                modifier = Modifier.fillMaxWidth(),
                onClick = BottomSheetDismissAction(state, onUploadDocumentsClick)
            )
    }
}
