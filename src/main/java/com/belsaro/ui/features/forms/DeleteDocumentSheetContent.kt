/*
 * Renders the body of the delete-document bottom sheet as one large text-style button labelled
 * with the delete string. A click runs an ActionThenCallback built from the sheet state and
 * onDeleteClick. As a composable lambda, it receives the sheet column's ColumnScope, the Composer
 * and a changed mask. It emits trace events only while a trace is recording.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType

class DeleteDocumentSheetContent(
    val state: DocUploadBottomSheet,
    val onDeleteClick: () -> Unit
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        // The whole body is skipped, and no trace is started, when the changed mask reports
        // unchanged inputs and the composer allows skipping.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) traceEventStart(
            1298371105,
            changed,
            -1,
            "com.belsaro.ui.features.forms.FormsDeleteDocumentBottomSheet.<anonymous> (FormsDeleteDocumentBottomSheet.kt:23)"
        )
        val text = stringResource(BelsaroStringIds.deleteDocumentButton, composer, 0)
        // Only the label, size, type, first flag and click handler carry values here. The other
        // arguments are passed as null or false.
        Button(
            null,
            text,
            ButtonSize.Large,
            ButtonType.text,
            true,
            false,
            false,
            false,
            null,
            null,
            null,
            null,
            ActionThenCallback(state, onDeleteClick),
            composer,
            28032,
            0,
            4065
        )
        // The end event uses the same trace check as the start, so the two stay paired.
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
