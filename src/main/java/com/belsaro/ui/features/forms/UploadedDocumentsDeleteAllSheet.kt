/*
 * Composable that shows the delete-all confirmation BottomSheet. The title is a fixed string and
 * the message is formatted with the state's sheetId. The body is DeleteAllSheetContent wired to
 * onActionClick, and dismissal goes through DeleteAllSheetDismissAction on the same state. It
 * opens a restart group and registers an update that reruns it with the same three arguments and
 * changed mask.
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

fun UploadedDocumentsDeleteAllSheet(
    state: FormBottomSheet,
    trackOriginScreen: () -> Unit,
    onActionClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val restartComposer = composer.startRestartGroup(-1297590645)
    if (isTraceInProgress()) traceEventStart(-1297590645, changed, -1, "com.belsaro.ui.features.forms.UploadedDocumentsDeleteAllSheet (UploadedDocumentsDeleteAllSheet.kt:15)")
    // Both strings are resolved on every composition, so the message reflects the sheetId current
    // at that time.
    BottomSheet(
        state,
        stringResource(BelsaroStringIds.deleteAllDocumentsTitle, restartComposer, 0),
        stringResource(
            BelsaroStringIds.deleteAllDocumentsMessage,
            arrayOf(state.sheetId),
            restartComposer,
            64
        ),
        null,
        null,
        null,
        false,
        DeleteAllSheetDismissAction(state),
        trackOriginScreen,
        composableLambda(restartComposer, -1779425733, true, DeleteAllSheetContent(state, onActionClick)),
        restartComposer,
        ((changed shl 21) and 0xe000000) or 0x30000008,
        120
    )
    if (isTraceInProgress()) traceEventEnd()
    // The update is registered only when endRestartGroup returns a scope.
    restartComposer.endRestartGroup()?.updateScope(
        UploadedDocumentsDeleteAllSheetUpdate(
            state,
            trackOriginScreen,
            onActionClick,
            changed
        )
    )
}
