package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.belsaro.ui.components.bottomsheet.SheetItemsList

@Composable
internal fun ColumnScope.DocUploadTypeSheetContent(
    section: FormBottomSheetViewModel,
    onSelect: (String) -> Unit,
) {
    // Up to four types start out as pill buttons; longer lists start out in the sheet list
    val showAll = remember { mutableStateOf(section.items.size <= 4) }
    // showAll is remembered once, so a later change in item count does not switch the layout.
    if (showAll.value) {
        PillButtonsList(
            buttons = section.items,
            onCancelClick = remember { DismissSheetAction2(showAll) },
            onSelect = UploadMoreTypeSelectedAction(section, onSelect),
        )
    } else {
        SheetItemsList(section.items, DocUploadTypeItemContent(section, onSelect))
    }
}
