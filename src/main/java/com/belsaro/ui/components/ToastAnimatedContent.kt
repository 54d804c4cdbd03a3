/*
 * Shows a toast's message as centered small text in a rounded, shadowed box pinned to the bottom
 * of a full-size Box, using the theme's toast colors.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.bodySmall
import com.belsaro.ui.utils.semanticsText

/**
 * Content for the visibility animation of [Toast]; only toast.message is read from the toast.
 */
@Composable
fun ToastAnimatedContent(
    toast: TimedLoader,
) {
    Box(Modifier.fillMaxSize()) {
        val cornerRadius = 10.dp
        val borderRadius = RoundedCornerShape(cornerRadius)
        val horizontal = 20.dp
        val background = ThemeColors.toastBackground
        // Order matters: the outer padding (20dp on the sides and bottom, 8dp on top) keeps the
        // shadow and background off the screen edges. The 10dp corner radius doubles as the shadow
        // elevation, with both shadow colors set to the background, and the final 14dp padding
        // insets the text inside the painted area.
        val toastModifier = Modifier.semanticsText("toast").align(Alignment.BottomCenter).fillMaxWidth()
            .padding(horizontal, 8.dp, horizontal, horizontal)
            .shadow(cornerRadius, borderRadius, false, background, background)
            .background(background, borderRadius)
            .padding(14.dp)
        Text(toast.message, toastModifier, ThemeColors.toastText, textAlign = TextAlign.Center, style = bodySmall)
    }
}
