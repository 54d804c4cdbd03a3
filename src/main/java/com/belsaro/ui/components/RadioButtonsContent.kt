/*
 * Renders a vertical list of radio rows, one per item, with each row whose value equals
 * selectedValue shown as selected. Tapping an enabled row calls onSelected with that item; the
 * caller holds the selection and must pass back the new selectedValue for the mark to move.
 * Disabled rows ignore taps and use the disabled text color.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.labelMedium
import com.belsaro.ui.utils.conditional

@Composable
fun RadioButtonsContent(
    items: List<RadioButtonItem>,
    onSelected: (RadioButtonItem) -> Unit,
    showDividers: Boolean,
    selectedValue: String,
) {
    // Each row gets a fresh MutableInteractionSource on every composition and no indication, so
    // taps show no ripple.
    items.forEachIndexed { i, item ->
        val itemModifier = Modifier.padding(vertical = 13.dp)
            .clickable(
                interactionSource = MutableInteractionSource(),
                indication = null,
                enabled = item.enabled,
                onClick = { onSelected(item) })

        Row(
            modifier = itemModifier
                .conditional(showDividers, { addBottomBorder(NoOpItemLambda.instance) }),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            RadioButton(
                modifier = Modifier.padding(end = 12.dp), selected = item.value == selectedValue,
                enabled = item.enabled)
            Text(text = item.label,
                style = labelMedium,
                color = if (item.enabled) {
                    ThemeColors.textPrimary
                } else {
                    ThemeColors.textDisabled
                })
        }
        // No divider after the last item
        if (showDividers && i < items.lastIndex)
            // With showDividers, each row also gets a bottom border, so this divider is drawn
            // below that border.
            BelsaroHorizontalDivider()
    }
}
