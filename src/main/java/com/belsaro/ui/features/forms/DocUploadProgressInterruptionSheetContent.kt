package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType

/** Body of the upload interruption bottom sheet: a single button handled by [UploadInterruptionSheetAction]. */
internal fun docUploadProgressInterruptionSheetContent(
    sheetState: FormsDocUploadProgressInterruptionSheetState,
    onSuccess: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    val coroutineScope = rememberCoroutineScope()
    Button(
        text = stringResource(BelsaroStringIds.docUploadProgressInterruptionConfirm),
        type = ButtonType.PRIMARY,
        size = ButtonSize.LARGE,
        fillMaxWidth = true,
        onClick = UploadInterruptionSheetAction(coroutineScope, sheetState, onSuccess),
    )
}
