/*
 * Shows one option as a list item titled with its name; a click goes to UploadMoreTypeSelected,
 * which is given the sheet state, this option and the selection callback.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.bottomsheet.ComplexListItem

// One option row of the document type selection sheet.
@Composable
internal fun DocUploadOptionItem(
    sheetState: FormBottomSheetViewModel,
    onTypeSelected: (DocUploadTypeSelectionOption) -> Unit,
    option: DocUploadTypeSelectionOption,
) {
    ComplexListItem(
        title = option.name,
        onClick = UploadMoreTypeSelected(
            sheetState,
            option,
            onTypeSelected
        )
    )
}
