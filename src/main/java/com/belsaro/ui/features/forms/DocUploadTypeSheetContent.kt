/*
 * Renders a sheet's upload-type choices either as pill buttons or as a list, chosen by a flag that
 * is kept across recompositions.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.belsaro.ui.components.bottomsheet.ComplexList

@Composable
internal fun ColumnScope.DocUploadTypeSheetContent(
    section: FormBottomSheetViewModel,
    onSelect: (DocUploadTypeSelectionOption) -> Unit,
) {
    // Up to four types start out as pill buttons; longer lists start out in the sheet list
    val showAll = remember { mutableStateOf(section.items.size <= 4) }
    // The flag is remembered without keys, so it is set once from the first item count (3 items
    // gives true, 5 gives false) and later size changes keep it. DismissSheetAction2 receives the
    // same state object.
    if (showAll.value) {
        PillButtonsList(
            items = section.items,
            onLayoutReady = remember { DismissSheetAction2(showAll) },
            onPick = UploadMoreTypeSelectedAction(section, onSelect),
        )
    } else {
        // Each item is rendered through DocUploadOptionItem with the same section and onSelect
        // callback.
        ComplexList(section.items) { DocUploadOptionItem(section, onSelect, it) }
    }
}
