/*
 * Shows a bottom sheet for choosing a document upload type; the sheet hands its state and onPick
 * to DocUploadTypeSheetContent. PillButtonsList draws a list of options as tertiary buttons,
 * choosing a button size from the option count and spacing the buttons vertically. A tap on a
 * button sends that option to onPick through WrappedItemAction.
 */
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
    onPick: (DocUploadTypeSelectionOption) -> Unit,
    trackOriginScreen: () -> Unit,
) {
    // The title comes from a string resource, dismissal is turned off, and tracking of the sheet
    // and the origin screen is passed to BottomSheet through TrackBottomSheetReference3 and
    // trackOriginScreen.
    BottomSheet(
        state = state,
        title = stringResource(BelsaroStringIds.docUploadTypeSelectionTitle),
        isDismissible = false,
        trackBottomSheet = TrackBottomSheetReference3(state),
        trackOriginScreen = trackOriginScreen,
        content = {
            DocUploadTypeSheetContent(state, onPick)
        },
    )
}

@Composable
internal fun PillButtonsList(
    items: List<DocUploadTypeSelectionOption>,
    onLayoutReady: () -> Unit,
    onPick: (DocUploadTypeSelectionOption) -> Unit,
) {
    // Two or more options use Medium buttons, while one option or an empty list uses Large; for
    // example, 3 items give Medium and 1 gives Large.
    val size = when {
        items.size > 1 -> {
            ButtonSize.Medium
        }
        else -> ButtonSize.Large
    }
    // Every button except the first gets 12 dp of top padding, and only the last gets 48 dp of
    // bottom padding; a single button gets 0 dp on top and 48 dp below.
    items.forEachIndexed { i: Int, option: DocUploadTypeSelectionOption ->
        Button(
            Modifier
                .padding(top = (if (i > 0) 12 else 0).dp)
                .padding(bottom = (if (i == items.lastIndex) 48 else 0).dp),
            text = option.name,
            size = size,
            type = ButtonType.tertiary,
            enabled = true,
            onClick = remember(onPick, option) {
                WrappedItemAction(onPick, option)
            },
        )
    }
}
