/*
 * Draws the full-width link-style button at the foot of a bottom sheet. A click runs
 * HideSheetAction, which dismisses the sheet. The extra 48dp top gap appears only when the button
 * is disabled but showButton is true. ModalSheetContent passes isVisible as enabled and
 * isDismissible as showButton.
 */
package com.belsaro.ui.components.bottomsheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.utils.semanticsText

internal class DismissButtonContent(
    private val enabled: Boolean,
    private val showButton: Boolean,
    private val text: String,
    private val state: BottomSheetController,
    private val onClick: (() -> Unit)?
) {
    @Composable
    operator fun invoke() {
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = if (!enabled && showButton) 48.dp else 0.dp,
                    bottom = 36.dp
                )
                .semanticsText("bottomsheetButton"),
            text = text,
            size = ButtonSize.Large,
            type = ButtonType.link,
            onClick = HideSheetAction(state, onClick)
        )
    }
}
