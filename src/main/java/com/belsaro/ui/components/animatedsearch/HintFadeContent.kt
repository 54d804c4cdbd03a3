/*
 * Draws a one-line hint as the body of a composable lambda that takes an e argument, which it does
 * not use. The hint text is drawn in a Box that sits 72 dp below the top, fills the width and has
 * 20 dp of padding on each side. The text is aligned to the start edge and centred vertically. The
 * click modifier from ClickModifierFactory is only considered while visibleState's value is false.
 */
package com.belsaro.ui.components.animatedsearch

import androidx.compose.foundation.layout.e
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.c1
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.bodyMedium
import com.belsaro.ui.utils.applyIf

class HintFadeContent(
    private val visibleState: c1<Boolean>,
    private val hintText: String,
) : @Composable (e) -> Unit {
    @Composable
    override fun invoke(
        boxScope: e,
    ) {
        val modifier =
            Modifier
                .padding(top = 72.dp)
                .fillMaxWidth()
                .applyIf(!visibleState.value, ClickModifierFactory)
                .padding(horizontal = 20.dp)
        val contentAlignment =
            androidx.compose.ui.Alignment.CenterStart
        androidx.compose.foundation.layout.Box(
            modifier = modifier,
            contentAlignment = contentAlignment,
        ) {
            Text(
                text = hintText,
                color = ThemeColors.SunsetOrange,
                textAlign = TextAlign.Companion.a(),
                style = bodyMedium,
            )
        }
    }
}
