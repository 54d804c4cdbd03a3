package com.belsaro.ui.features.forms

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.bottomsheet.BottomSheet

@Composable
internal fun DocUploadTypeSelectionSheet(
    state: FormBottomSheetViewModel,
    onPick: (DocTypeOption) -> Unit,
    trackOriginScreen: () -> Unit,
) {
    // The sheet is created non-dismissible, and its body lists the type options held in state.
    BottomSheet(
        state = state,
        header = stringResource(BelsaroStringIds.docUploadTypeSelectionTitle),
        isDismissible = false,
        trackReference = TrackBottomSheetReference3(state),
        trackOriginScreen = trackOriginScreen,
        content = { sheetState ->
            DocUploadTypeSheetContent(state, onPick)
        },
    )
}

@Composable
internal fun PillButtonsList(
    items: List<DocTypeOption>,
    onLayoutReady: () -> Unit,
    onPick: (DocTypeOption) -> Unit,
) {
    // A single option gets a Large button, while two or more share Medium.
    val size = when {
        items.size > 1 -> {
            ButtonSize.Medium
        }
        else -> ButtonSize.Large
    }
    // Buttons are 12dp apart, and only the last has 48dp below it. A single item gets 0 top and 48
    // bottom.
    items.forEachIndexed { i: Int, option: DocTypeOption ->
        Button(
            Modifier
                .padding(top = (if (i > 0) 12 else 0).dp)
                .padding(bottom = (if (i == items.lastIndex) 48 else 0).dp),
            text = option.name,
            size = size,
            buttonType = ButtonType.tertiary,
            enabled = true,
            onLayoutReady = { onLayoutReady() },
            onClick = remember(onPick, option) {
                WrappedItemAction(onPick, option)
            },
        )
    }
}
