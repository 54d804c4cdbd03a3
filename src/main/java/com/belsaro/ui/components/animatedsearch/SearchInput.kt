/*
 * Renders a single-line, controlled text field inside a rounded pill that holds a search icon, the
 * hint or typed text, and a trailing slot. The caller owns text and must feed onTextChange back
 * into it, otherwise typing shows nothing. The shared interactionSource reports focus, which
 * toggles a 1dp outline. The trailing slot shows a progress spinner while showClearButton is true,
 * otherwise a clear icon when text is non-empty, and tapping that icon calls onClear.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.bodyMedium
import com.belsaro.ui.utils.applyIf
import com.belsaro.ui.utils.clickable

@Composable
fun SearchInput(
    modifier: Modifier = Modifier,
    text: String,
    hint: String,
    onTextChange: (String) -> Unit,
    onClear: () -> Unit,
    showClearButton: Boolean = false,
    interactionSource: MutableInteractionSource,
) {
    // Collected as state so the decoration recomposes, and the border appears or disappears as
    // focus moves in and out of the field.
    val isFocused by interactionSource.collectIsFocusedAsState()

    BasicTextField(
        value = text,
        onValueChange = onTextChange,
        modifier = modifier,
        textStyle = bodyMedium.copy(color = ThemeColors.inputText),
        keyboardOptions =
            KeyboardOptions(
                imeAction = ImeAction.Search,
            ),
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(ThemeColors.inputText),
        decorationBox = { innerTextField ->
            val rowModifier =
                Modifier
                    .fillMaxWidth()
                    .background(ThemeColors.searchBackground, CircleShape)
                    .applyIf(isFocused) { border(1.dp, ThemeColors.inputText, CircleShape) }

            Row(
                modifier = rowModifier,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The search icon takes 16 + 20 + 6 = 42dp of width and 14 + 20 + 14 = 48dp of
                // height, matching the 48dp trailing slot.
                Image(
                    painter = painterResource(R.drawable.ic_search),
                    contentDescription = null,
                    modifier =
                        Modifier
                            .padding(start = 16.dp, top = 14.dp, end = 6.dp, bottom = 14.dp)
                            .size(20.dp),
                )
                // Weight 1f gives the text area all the width left after the icons; the hint and
                // innerTextField share this Box, so the hint sits where typed text begins.
                Box(modifier = Modifier.weight(1f)) {
                    // Hint is shown only while the field is empty
                    if (text.isEmpty()) {
                        Text(
                            text = hint,
                            color = ThemeColors.hintText,
                            style = bodyMedium,
                        )
                    }
                    innerTextField()
                }
                // The spinner takes priority over the clear icon, so no clear tap is possible
                // while showClearButton is true, even with text present; 12 + 24 + 12 = 48dp keeps
                // this slot the same size as the clear icon's.
                if (showClearButton) {
                    CircularProgressIndicator(
                        modifier =
                            Modifier
                                .padding(12.dp)
                                .size(24.dp),
                        color = ThemeColors.loadingIndicator,
                        strokeWidth = 2.dp,
                    )
                } else if (text.isNotEmpty()) {
                    // clickable sits outside the padding, so the whole 48dp square receives the
                    // click, not only the 24dp icon.
                    Image(
                        painter = painterResource(R.drawable.ic_clear),
                        contentDescription = null,
                        modifier =
                            Modifier
                                .clickable(onClear)
                                .padding(12.dp)
                                .size(24.dp),
                    )
                }
            }
        },
    )
}
