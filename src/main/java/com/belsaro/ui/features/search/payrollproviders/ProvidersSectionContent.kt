/*
 * Draws a footer card for the popular payroll providers list: a rounded, selectable container with
 * a gradient check box, the footer text and a close icon in one row. A click on the card goes to
 * onSelect and a click on the close icon goes to onDismiss. Both clicks depend on the same
 * footerEnabled flag, which also picks the tint of the text and icon. All colours come from
 * MaterialTheme.colors.
 */
package com.belsaro.ui.features.search.payrollproviders

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import com.belsaro.R

/**
 * Dismissible footer card. When footerEnabled is false, neither the card nor the close icon reacts
 * to taps, and the text and close icon use the disabled colour.
 */
@Composable
internal fun PopularPayrollProvidersFooter(
    footerEnabled: Boolean,
    footerText: String,
    onSelect: () -> Unit,
    onDismiss: () -> Unit
) {
    // The container keeps the surface colour in both states, and only the text and icon tint
    // change with footerEnabled.
    val containerColor = MaterialTheme.colors.surface
    // Tint for the text and close icon, dimmed when the footer is disabled.
    val iconTint = if (footerEnabled) {
        MaterialTheme.colors.textColorEmphasisMedium
    } else {
        MaterialTheme.colors.textColorDisabled
    }
    // Padding of 12 dp at the sides and 6 dp above and below separates the card from the
    // neighbouring list content.
    Column(
        modifier = Modifier
            .padding(horizontal = 12.dp, vertical = 6.dp)
    ) {
        // fillMaxWidth comes before clickable, so the tap area spans the full width of the card.
        SelectableCornerRectangle(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = onSelect,
                    enabled = footerEnabled
                ),
            containerColor = containerColor,
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(all = 12.dp)
                ) {
                    // Children are centred vertically, so when the footer text wraps to several
                    // lines the check box and close icon stay at its middle.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The check box uses the high emphasis colour whatever footerEnabled is,
                        // so it does not dim along with the text.
                        PopularPayrollProvidersRoundedCheckBox(
                            brush = Brush.verticalGradient(
                                listOf(
                                    MaterialTheme.colors.gradientStartColor,
                                    MaterialTheme.colors.gradientEndColor
                                )
                            ),
                            contentColor = MaterialTheme.colors.textColorEmphasisHigh,
                            modifier = Modifier
                                .padding(end = 10.dp)
                        )
                        // weight(1f) gives the text all width left after the check box and close
                        // icon are measured, which pushes the icon to the end of the row.
                        Text(
                            text = footerText,
                            style = MaterialTheme.typography.button.copy(
                                color = iconTint
                            ),
                            modifier = Modifier
                                .weight(1f)
                        )
                        // The close icon has its own clickable inside the card, so a tap on it
                        // reaches onDismiss rather than onSelect. The 8 dp start padding follows
                        // clickable, so the padding lies inside the tap area.
                        ScaledIcon(
                            iconId = R.drawable.ic_close,
                            contentDescription = "Close",
                            imageTint = iconTint,
                            scalingFactor = 1.5f,
                            modifier = Modifier
                                .clickable(
                                    onClick = onDismiss,
                                    enabled = footerEnabled
                                )
                                .padding(start = 8.dp)
                        )
                    }
                }
            }
        )
    }
}
