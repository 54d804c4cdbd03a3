/*
 * Composable tile for one suggested link item: a circular backdrop with the logo on top and the
 * name below, all clickable as one unit. The click has its own interaction source and no ripple
 * indication. Instead, the pressed state collected from that source swaps the backdrop colour,
 * which is the only press feedback.
 */
package com.belsaro.ui.features.search

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.LinkItemLogo
import com.belsaro.ui.theme.ThemeColors
import androidx.compose.ui.platform.testTag
import com.belsaro.ui.theme.footnote

@Composable
fun SuggestionsItem(
    icon: LinkItemIcon,
    name: String,
    onClick: () -> Unit,
) {
    // remember keeps the same interaction source across recompositions; creating a new one each
    // time would lose the pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    Column(
        modifier = Modifier
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(contentAlignment = Alignment.Center) {
            // Round backdrop behind the logo, highlighted while pressed
            Box(
                modifier = Modifier
                    .size(74.dp)
                    .clip(CircleShape)
                    .background(color = if (isPressed) ThemeColors.suggestionPressed else ThemeColors.suggestionBackground),
            )
            // A 60dp logo plus 7dp padding on each side makes 74dp, matching the backdrop so the
            // logo sits centred in the circle.
            LinkItemLogo(
                modifier = Modifier.padding(7.dp),
                size = 60.dp,
                icon = icon
            )
        }
        // Names wrap to at most two lines and then end with an ellipsis. The test tag lets UI
        // tests find the name.
        Text(
            modifier = Modifier
                .padding(top = 1.dp)
                .testTag("itemName"),
            style = footnote,
            color = ThemeColors.textPrimary,
            textAlign = TextAlign.Start,
            text = name,
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
