/*
 * Composable that shows the file-source picker as a BottomSheet titled with the picker string. Its
 * body comes from FileSourcePickerSheetContent, dismissal goes through
 * FileSourcePickerSheetDismissAction on the same state, and trackOriginScreen is passed through.
 * It opens a restart group and registers an update that reruns the function with the same
 * arguments.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.bottomsheet.BottomSheet

fun FormsFileSourcePickerBottomSheet(
    state: UploadFormState,
    onSourcePick: (String) -> Unit,
    trackOriginScreen: () -> Unit,
    composer: Composer,
    changed: Int
) {
    // This restart group must be closed by endRestartGroup below, and every call in between uses
    // restartComposer.
    val restartComposer = composer.startRestartGroup(-160372785)
    if (isTraceInProgress()) traceEventStart(-160372785, changed, -1, "com.belsaro.ui.features.forms.FormsFileSourcePickerBottomSheet (FormsFileSourcePickerBottomSheet.kt:19)")
    val title = stringResource(BelsaroStringIds.fileSourcePickerTitle, restartComposer, 0)
    BottomSheet(
        state,
        title,
        null,
        null,
        null,
        null,
        false,
        FileSourcePickerSheetDismissAction(state),
        trackOriginScreen,
        composableLambda(restartComposer, -728776161, true, FileSourcePickerSheetContent(state, onSourcePick)),
        restartComposer,
        ((changed shl 18) and 0xe000000) or 0x30000008,
        124
    )
    if (isTraceInProgress()) traceEventEnd()
    // endRestartGroup returns null when there is nothing to restart, so the update is registered
    // only when a scope exists.
    restartComposer.endRestartGroup()?.updateScope(
        FormsFileSourcePickerBottomSheetUpdate(state, onSourcePick, trackOriginScreen, changed)
    )
}
