package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType

/** Body of the upload interruption bottom sheet: a single button handled by [LaunchRefreshAction]. */
internal fun docUploadProgressInterruptionSheetContent(
    sheetState: FormBottomSheetScreen,
    onSuccess: () -> Unit
): @Composable ColumnScope.() -> Unit = {
    val coroutineScope = rememberCoroutineScope()
    Button(
        text = stringResource(BelsaroStringIds.docUploadProgressInterruptionConfirm),
        type = ButtonType.primary,
        size = ButtonSize.Large,
        modifier = Modifier.fillMaxWidth(),
        onClick = LaunchRefreshAction(coroutineScope, sheetState, onSuccess),
    )
}
