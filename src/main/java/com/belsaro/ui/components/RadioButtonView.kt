package com.belsaro.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.ThemeColors

/**
 * One row of RadioButtons: the bubble and the item's title. A tap on an enabled row hands the
 * item to onSelect. The item carries no selection, so the bubble is drawn unselected.
 */
@Composable
internal fun RadioButtonView(
    modifier: Modifier,
    item: RadioButtonItem,
    onSelect: (RadioButtonItem) -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(enabled = item.enabled) { onSelect(item) }
            .padding(vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        RadioButtonBubble(selected = false, enabled = item.enabled)
        Text(
            modifier = Modifier.padding(start = 20.dp),
            text = item.title,
            color = ThemeColors.primaryText,
        )
    }
}
