package com.belsaro.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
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
 * A list of options with a radio bubble each (the selection user action's options): the option
 * whose id is [selectedId] shows its checkmark, and a click hands the option's id to
 * [onValueSelect]. A disabled option is not clickable.
 */
@Composable
internal fun SelectionList(
    modifier: Modifier = Modifier,
    items: List<RadioButtonItem>,
    selectedId: String?,
    onValueSelect: (String) -> Unit,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        items.forEachIndexed { index, item ->
            if (index != 0) Divider()
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = item.enabled) { onValueSelect(item.id) }
                    .padding(vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButtonBubble(selected = item.id == selectedId, enabled = item.enabled)
                Text(
                    text = item.title,
                    modifier = Modifier.padding(start = 20.dp),
                    color = if (item.enabled) ThemeColors.primaryText else ThemeColors.textDisabled,
                )
            }
        }
    }
}
