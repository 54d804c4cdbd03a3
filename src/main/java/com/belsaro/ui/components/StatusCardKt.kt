/*
 * Draws a rounded, centered status card whose background, top icon and extra hint row depend on an
 * AnalysisStatus value. From top to bottom, it stacks a spinner or icon, a title with highlighted
 * substrings, an optional subtitle, a primary button and, for insufficient data, an "or" label
 * with a secondary hint button. The caller supplies every text and click handler, and the card
 * keeps no state of its own.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.ui.theme.AlertBackground
import com.belsaro.ui.theme.AnalysisBackground
import com.belsaro.ui.theme.CompletedBackground
import com.belsaro.ui.theme.HighlightColor
import com.belsaro.ui.theme.InsufficientDataBackground
import com.belsaro.ui.theme.LoaderColor
import com.belsaro.ui.theme.SecondaryTextColor
import com.belsaro.ui.theme.SubtitleColor
import com.belsaro.ui.theme.TitleColor
import com.belsaro.ui.theme.bodyMedium
import com.belsaro.ui.theme.labelLarge
import com.belsaro.ui.theme.labelSmall

/**
 * highlightText and subtitle may be null; hintText is shown only for INSUFFICIENT_DATA, and
 * onHintClick defaults to a no-op.
 */
@Composable
internal fun StatusCard(
    modifier: Modifier = Modifier,
    state: AnalysisStatus,
    title: String,
    highlightText: String? = null,
    subtitle: String? = null,
    buttonText: String,
    onButtonClick: () -> Unit,
    hintText: String? = null,
    onHintClick: () -> Unit = {}
) {
    // Every status other than ANALYSIS, SUCCESS and INSUFFICIENT_DATA falls back to the alert
    // background.
    val backgroundColor = when (state) {
        AnalysisStatus.ANALYSIS -> AnalysisBackground
        AnalysisStatus.SUCCESS -> CompletedBackground
        AnalysisStatus.INSUFFICIENT_DATA -> InsufficientDataBackground
        else -> AlertBackground
    }

    // The background comes before the padding, so the colored rounded shape also covers the 24 dp
    // inner padding.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor, RoundedCornerShape(10.dp))
            .padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While analysis runs, a spinner takes the icon's place, so the icon choice below only
        // matters for other states.
        if (state == AnalysisStatus.ANALYSIS) {
            CircularProgressIndicator(
                modifier = Modifier.padding(6.dp).size(28.dp),
                color = LoaderColor,
                strokeWidth = 2.dp
            )
        } else {
            val iconRes = when (state) {
                // This branch is unreachable because the enclosing else excludes ANALYSIS; the
                // other statuses fall back to the alert icon, matching the background rule.
                AnalysisStatus.ANALYSIS -> throw Exception("Loader should be shown instead")
                AnalysisStatus.SUCCESS -> R.drawable.ic_status_completed
                AnalysisStatus.INSUFFICIENT_DATA -> R.drawable.ic_status_insufficient_data
                else -> R.drawable.ic_status_alert
            }
            // With a null content description, accessibility services do not announce this icon.
            Image(
                painter = painterResource(iconRes),
                contentDescription = null,
            )
        }

        // Every occurrence of the highlight text inside the title gets the highlight color.
        val annotatedTitle = buildAnnotatedString {
            // Splitting on the highlight gives the text between its occurrences: title "Found 2 of
            // 2" with highlight "2" gives ["Found ", " of ", ""]. With no highlight, the delimiter
            // is empty, so the title splits between characters and the loop rejoins it unchanged.
            val parts = title.split(highlightText ?: "")
            parts.forEachIndexed { index, part ->
                append(part)
                // Highlights go only between parts, never after the last one, so the example
                // rebuilds "Found ", "2", " of ", "2" with both digits colored.
                if (index < parts.lastIndex && highlightText != null) {
                    withStyle(SpanStyle(color = HighlightColor)) {
                        append(highlightText)
                    }
                }
            }
        }
        Text(
            text = annotatedTitle,
            modifier = Modifier.padding(top = 12.dp),
            color = TitleColor,
            textAlign = TextAlign.Center,
            style = labelLarge
        )

        // When subtitle is null, the whole row is skipped, including its top padding.
        if (subtitle != null) Text(
            modifier = Modifier.padding(top = 12.dp),
            text = subtitle,
            color = SubtitleColor,
            textAlign = TextAlign.Center,
            style = labelSmall
        )

        Button(
            modifier = Modifier.padding(top = 24.dp).fillMaxWidth(),
            text = buttonText,
            size = ButtonSize.Large,
            type = ButtonType.primary,
            onClick = onButtonClick
        )

        // The "or" label and the hint button appear together or not at all, and onHintClick is
        // reachable only through this button.
        if (state == AnalysisStatus.INSUFFICIENT_DATA && hintText != null) {
            Text(
                text = stringResource(R.string.status_card_or),
                modifier = Modifier.padding(top = 12.dp, bottom = 8.dp),
                color = SecondaryTextColor,
                style = bodyMedium
            )

            Button(
                modifier = Modifier.fillMaxWidth(),
                text = hintText,
                size = ButtonSize.Large,
                type = ButtonType.secondary,
                leadingIcon = painterResource(R.drawable.ic_hint),
                onClick = onHintClick
            )
        }
    }
}
