/*
 * Bottom sheet that warns about an erroneous document removal, showing its title and body strings
 * and reporting the origin screen through trackOriginScreen. Its body comes from
 * docUploadErroneousRemovalSheetContent, built from the same state and onAction.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun FormsDocUploadErroneousRemovalSheet(
    state: FormBottomSheetTracked,
    onAction: () -> Unit,
    trackOriginScreen: () -> Unit
) {
    // Shown, the sheet is tracked through TrackBottomSheetReference with the same state.
    BottomSheet(
        state,
        stringResource(id = BelsaroStringIds.formsErroneousRemovalTitle),
        stringResource(id = BelsaroStringIds.formsErroneousRemovalBody),
        trackBottomSheet = TrackBottomSheetReference(state),
        trackOriginScreen = trackOriginScreen
    ) {
        // The builder returns a function, which is applied at once to this sheet's content scope.
        docUploadErroneousRemovalSheetContent(state, onAction)(this)
    }
}
