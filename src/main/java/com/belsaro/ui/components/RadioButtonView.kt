package com.belsaro.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.ThemeColors

/**
 * One option of [RadioButtons]: the bubble and the item's title in a row. A click hands the item
 * to [onSelect]; the bubble shows its checkmark while the row is pressed. A disabled item is not
 * clickable.
 */
@Composable
internal fun RadioButtonView(
    modifier: Modifier = Modifier,
    item: RadioButtonItem,
    onSelect: (RadioButtonItem) -> Unit,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = item.enabled,
                onClick = { onSelect(item) },
            )
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButtonBubble(selected = pressed, enabled = item.enabled)
        Text(
            text = item.title,
            modifier = Modifier.padding(start = 20.dp),
            color = if (item.enabled) ThemeColors.primaryText else ThemeColors.textDisabled,
        )
    }
}
