/*
 * Draws the connecting screen header from the current LoaderAnimationPhase: a title and a
 * subtitle, each in its own color resource, with a run of dots after the subtitle. The composable
 * holds no state of its own. The caller supplies the dot count, and the header is redrawn from its
 * arguments each time.
 */
package com.belsaro.ui.features.connection.connecting

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.belsaro.ui.model.LoaderAnimationPhase
import com.belsaro.ui.theme.titleMedium
import com.belsaro.ui.utils.semanticsText

@Composable
internal fun LinkItemConnectingHeader(
    phase: LoaderAnimationPhase,
    dotCount: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .padding(top = 2.dp)
    ) {
        Text(
            text = phase.title.text.formatString(),
            modifier = Modifier.semanticsText(
                "connectingTitle"
            ),
            style = titleMedium,
            color = colorResource(phase.title.textColorRes)
        )
        // dotCount must be within 0..3. Above 3, the transparent part's repeat count goes negative
        // and String.repeat throws. Below 0, the visible repeat throws. For example, dotCount 1
        // gives one visible dot followed by two transparent ones.
        Text(
            text = buildAnnotatedString {
                append(phase.subtitle.text.formatString())
                append(".".repeat(dotCount))
                // Invisible dots keep the text width constant
                withStyle(
                    style = SpanStyle(color = Color.Transparent),
                    block = { append(".".repeat(3 - dotCount)) }
                )
            },
            modifier = Modifier.semanticsText(
                "connectingSubtitle"
            ),
            style = titleMedium,
            color = colorResource(phase.subtitle.textColorRes)
        )
    }
}
