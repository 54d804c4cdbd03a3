/*
 * Draws a pill or rounded-rectangle button in Compose. Button chooses its padding, shape,
 * background and click state from its flags and from the ButtonSize and ButtonType values. It then
 * fills a centered Row with either a rotating spinner while loading or ButtonContent.
 * ButtonContent lays out an optional image or leading icon, a single-line ellipsized label and an
 * optional trailing icon. On every text layout it reports through onSelectedChange whether the
 * label overflowed.
 */
package com.belsaro.ui.components

import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belsaro.R

@Composable
fun ButtonContent(scope: RowScope, text: String, size: ButtonSize, enabled: Boolean, color: Color,
                  icon: Any?, leadingPainter: Painter?, trailingPainter: Painter?,
                  onSelectedChange: (Boolean) -> Unit) {
    // Remembered without keys, so the style stays the textStyle of the size at first composition;
    // onTextLayout only replaces the flag and copies the style forward.
    val centerOffset = remember { mutableStateOf(ButtonTextStyle(false, size.textStyle)) }
    // Starts false and turns true on the first text layout; the draw modifier below reads it, so
    // the label is not drawn until a layout result exists.
    val hasIcon = remember { mutableStateOf(false) }
    val paddingModifier = if (size == ButtonSize.Large) 8.dp else 6.dp
    // The image takes precedence over leadingPainter: when both are given, only the AsyncImage is
    // shown.
    if (icon != null) {
        // The placeholder is only shown in previews
        val placeholder = if (LocalInspectionMode.current) painterResource(R.drawable.image_placeholder) else null
        AsyncImage(
            model = icon,
            contentDescription = "",
            modifier = Modifier
                .padding(end = paddingModifier)
                .size(size.iconSize)
                .clip(CircleShape),
            placeholder = placeholder,
            contentScale = ContentScale.Crop)
    } else if (leadingPainter != null) {
        Icon(painter = leadingPainter, contentDescription = null, modifier = Modifier
            .padding(end = paddingModifier),
            tint = color)
    }
    // With fill = false and the only weight in the Row, the label gets at most the width left
    // after the icons and shrinks to fit its text, so long labels ellipsize instead of pushing the
    // icons out.
    val textModifier = with(scope) { Modifier.weight(0.1F, false) }
        .drawWithContent { if (hasIcon.value) drawContent() }
    Text(text = text, modifier = textModifier, color = color,
        textAlign = TextAlign.Center, overflow = TextOverflow.Ellipsis, maxLines = 1,
        onTextLayout = { result ->
            centerOffset.value = ButtonTextStyle(enabled && result.hasVisualOverflow, centerOffset.value.style)
            hasIcon.value = true
            onSelectedChange(result.hasVisualOverflow)
        },
        style = centerOffset.value.style)
    if (trailingPainter != null) {
        Icon(painter = trailingPainter, contentDescription = null, modifier = Modifier
            .padding(start = paddingModifier),
            tint = color)
    }
}

@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String,
    size: ButtonSize,
    type: ButtonType,
    enabled: Boolean = false,
    loading: Boolean = false,
    primary: Boolean = true,
    outlined: Boolean = true,
    icon: Any? = null,
    leadingIcon: Painter? = null,
    trailingIcon: Painter? = null,
    onSelectedChange: (Boolean) -> Unit = {},
    onClick: () -> Unit = {},
) {
    val interactionSource = remember { MutableInteractionSource() }
    // Drives the pressed background; the clickable below feeds this source with indication = null,
    // so no ripple is drawn.
    val pressed by interactionSource.collectIsPressedAsState()
    val hasLeading = icon != null || leadingIcon != null
    val hasTrailing = trailingIcon != null
    // Example: enabled with a leading icon and no trailing icon gives start =
    // iconRoundedHorizontalPadding and end = noIconRoundedHorizontalPadding; when enabled is false
    // the Rect paddings are used instead.
    val startPadding = if (enabled) {
        if (hasLeading) size.iconRoundedHorizontalPadding else size.noIconRoundedHorizontalPadding
    } else {
        if (hasLeading) size.iconRectHorizontalPadding else size.noIconRectHorizontalPadding
    }
    val endPadding = if (enabled) {
        if (hasTrailing) size.iconRoundedHorizontalPadding else size.noIconRoundedHorizontalPadding
    } else {
        if (hasTrailing) size.iconRectHorizontalPadding else size.noIconRectHorizontalPadding
    }
    // Here enabled only picks the shape and paddings, while clicks depend on outlined, primary and
    // loading. Clickable comes before clip, so the touch area is the unclipped bounds, and padding
    // comes last, so the background covers it.
    val but = modifier
        .clickable(interactionSource = interactionSource, indication = null,
            enabled = outlined && primary && !loading, onClick = onClick)
        .clip(if (enabled) CircleShape else RoundedCornerShape(6.dp))
        .background(
            if (!primary) type.disabledBgColor
            else if (pressed) type.pressedBgColor
            else type.normalBgColor)
        .height(size.height)
        .widthIn(min = 88.dp)
        .padding(start = startPadding, end = endPadding)
    Row(modifier = but,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center) {
        // Non-primary buttons use the disabled text color, which also tints the icons and the
        // spinner.
        val color = if (primary) type.defaultTextColor
        else type.disabledTextColor
        if (loading) {
            // While loading, the spinner replaces the text and icons and clicks are off; the angle
            // runs from 0 to 360 every 1000 ms and then restarts, which looks continuous because
            // 360 and 0 give the same rotation.
            val transition = rememberInfiniteTransition("btn_spinner_transition")
            val angle by transition.animateFloat(
                initialValue = 0F,
                targetValue = 360F,
                animationSpec = infiniteRepeatable(keyframes { durationMillis = 1000 }),
                label = "btn_spinner_angle")
            Image(painter = painterResource(R.drawable.spinner), contentDescription = null,
                modifier = Modifier.rotate(angle), colorFilter = ColorFilter.tint(color))
        } else {
            // Only Large buttons set the flag in ButtonTextStyle; onSelectedChange still gets
            // every layout's overflow.
            ButtonContent(scope = this, text = text, size = size, enabled = size == ButtonSize.Large,
                color = color, icon = icon, leadingPainter = leadingIcon,
                trailingPainter = trailingIcon, onSelectedChange = onSelectedChange)
        }
    }
}
