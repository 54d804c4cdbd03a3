package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.bottomsheet.ComplexListItem

// One option row of the document type selection sheet.
@Composable
fun DocUploadOptionItem(
    sheetState: FormBottomSheetViewModel,
    onTypeSelected: (DocTypeOption) -> Unit,
    option: DocTypeOption,
) {
    // The click goes to UploadMoreTypeSelected with the sheet state, the tapped option and the
    // callback.
    ComplexListItem(
        title = option.name,
        onClick = UploadMoreTypeSelected(
            sheetState,
            option,
            onTypeSelected
        )
    )
}
