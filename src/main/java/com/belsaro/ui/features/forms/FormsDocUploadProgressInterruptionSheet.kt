/*
 * Builds a bottom sheet on the shared BottomSheet component, with fixed interruption title and
 * subtitle strings, driven by the caller's FormBottomSheetScreen state.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import com.belsaro.R
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.ui.components.bottomsheet.BottomSheet
import androidx.compose.ui.res.stringResource

/**
 * Dismiss calls dismissNoSwipe; showing the sheet logs STOPPING_PROGRESS_DOC_UPLOAD; the body is
 * the lambda returned by docUploadProgressInterruptionSheetContent, run in the sheet's receiver
 * scope.
 */
@Composable
internal fun FormsDocUploadProgressInterruptionSheet(
    state: FormBottomSheetScreen,
    onAction: () -> Unit,
    trackOriginScreen: () -> Unit
) = BottomSheet(
    state = state,
    title = stringResource(id = R.string.docUploadInterruptionTitle),
    subtitle = stringResource(id = R.string.docUploadInterruptionSubtitle),
    onDismiss = { state.dismissNoSwipe() },
    trackBottomSheet = { state.screenEventManager.analytics.trackScreenNoProps(AnalyticsEventName.STOPPING_PROGRESS_DOC_UPLOAD) },
    trackOriginScreen = trackOriginScreen,
    content = { docUploadProgressInterruptionSheetContent(state, onAction)(this) }
)
