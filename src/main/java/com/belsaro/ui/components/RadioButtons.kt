/*
 * Draws a list of radio items and the bubble that marks an item as chosen. RadioButtons builds its
 * content once as a composable lambda: the items, with optional dividers between them, then a
 * full-width divider and an optional title. It then places that content in a Column or a Row,
 * based on showDividers. RadioButtonBubble draws the bubble, with a checkmark that fades in when
 * selected, or a flat grey square when disabled.
 */
package com.belsaro.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsaro.DrawableResources
import com.belsaro.ui.theme.ThemeColors

@Composable
internal fun RadioButtons(
    modifier: Modifier = Modifier,
    items: List<RadioButtonItem>,
    title: String?,
    showDividers: Boolean = true,
    onSelect: (RadioButtonItem) -> Unit,
) {
    // Held in a lambda so both layout branches below call the same content. mergeDescendants makes
    // the whole block read as one accessibility node.
    val radioButtonsContent = @Composable {
        Column(
            modifier = Modifier
                .padding(start = 16.dp, top = 10.dp, end = 16.dp, bottom = 10.dp)
                .semantics(mergeDescendants = true) { },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            items.forEachIndexed { index, item ->
                if (index != 0 && showDividers) {
                    Divider(
                        modifier = Modifier.padding(start = 62.dp, top = 2.dp, bottom = 2.dp),
                    )
                }
                // Clicks reach the caller's onSelect with the item they came from.
                RadioButtonView(modifier = Modifier, item = item, onSelect = onSelect)
            }
            // The spacer, divider and spacer always follow the items, even when the list is empty.
            Spacer(modifier = Modifier.height(8.dp))
            Divider(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            )
            Spacer(modifier = Modifier.height(8.dp))
            // The title sits below the items and the divider. When it is null, nothing is drawn
            // after the last spacer.
            if (title != null) {
                Text(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .padding(bottom = 12.dp),
                    text = title,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    color = ThemeColors.primaryText,
                    textAlign = TextAlign.Center,
                )
            }
        }
    }
    // showDividers also picks the outer layout: a Column when true and a Row when false. Either
    // way the outer layout holds the one Column built above.
    if (showDividers) {
        Column(
            modifier = modifier,
        ) {
            radioButtonsContent()
        }
    } else {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            radioButtonsContent()
        }
    }
}

@Composable
internal fun RadioButtonBubble(
    modifier: Modifier = Modifier,
    selected: Boolean,
    enabled: Boolean,
) {
    // The Box stacks its children, so the checkmark is drawn on top of the bubble image.
    Box {
        if (enabled) {
            Image(
                painter = painterResource(id = DrawableResources.radioBubble),
                contentDescription = null,
                modifier = modifier,
            )
            // The checkmark fades in and out over 100ms each way, instead of appearing at once
            // when selected changes.
            AnimatedVisibility(
                visible = selected,
                enter = fadeIn(tween(100)),
                exit = fadeOut(tween(100)),
            ) {
                // The caller's modifier goes first here as well, so it affects both the bubble and
                // the checkmark. The padding places the 16dp white circle 14dp from the bubble's
                // left and top edges.
                Image(
                    modifier = modifier
                        .padding(horizontal = 14.dp)
                        .padding(top = 14.dp)
                        .size(16.dp)
                        .clip(CircleShape)
                        .background(Color.White),
                    contentDescription = "radio-button-bubble-checkmark",
                    painter = painterResource(id = DrawableResources.radioBubbleCheckmark),
                )
            }
        } else {
            // When disabled, selected is ignored and only a 26dp grey rounded square is drawn.
            Box(
                modifier = modifier
                    .clip(RoundedCornerShape(12.dp))
                    .size(26.dp, 26.dp)
                    .background(ThemeColors.disabledRadioBackground),
            )
        }
    }
}
