/*
 * Fills a modal bottom sheet's column with BottomSheetContent. Optional custom content goes in the
 * header slot, and a dismiss button goes in the footer.
 */
package com.belsaro.ui.components.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.BottomSheetContent

internal class ModalSheetContent(
    private val isVisible: Boolean,
    private val title: String,
    private val subtitle: String?,
    private val tag: Any?,
    private val sheetContent: (@Composable ColumnScope.() -> Unit)?,
    private val isDismissible: Boolean,
    private val actionText: String?,
    private val state: BottomSheetController,
    private val onDismiss: (() -> Unit)?
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The height is capped at 90% of the screen height: for an 800dp screen, the maximum is
        // 720dp. Custom content is wrapped in its own Column, so it gets a ColumnScope receiver.
        // When onDismiss is null, the button falls back to the controller's dismiss.
        BottomSheetContent(
            modifier = Modifier.heightIn(
                max = LocalConfiguration.current.screenHeightDp.toFloat()
                    .times(0.9)
                    .dp
            ),
            enabled = isVisible,
            title = title,
            subtitle = subtitle,
            value = tag,
            visible = true,
            header = sheetContent?.let { { Column { it() } } },
            footer = {
                // Without an action text there is no button.
                actionText?.let { DismissButtonContent(isVisible, isDismissible, it, state, onDismiss).invoke() }
            }
        )
    }
}
