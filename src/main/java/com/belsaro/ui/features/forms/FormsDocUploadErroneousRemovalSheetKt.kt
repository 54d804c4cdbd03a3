package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
fun FormsDocUploadErroneousRemovalSheet(
    state: FormsSheetState,
    onAction: () -> Unit,
    trackOriginScreen: () -> Unit
) {
    // Dismissal goes through DismissSheetAction with the same state the sheet was shown with.
    BottomSheet(
        state,
        stringResource(id = BelsaroStringIds.formsErroneousRemovalTitle),
        stringResource(id = BelsaroStringIds.formsErroneousRemovalBody),
        onDismissRequest = DismissSheetAction(state),
        trackScreen = trackOriginScreen
    ) {
        // The content runs with the sheet's ColumnScope as its receiver.
        DocUploadErroneousRemovalSheetContent(state, onAction)(this)
    }
}
