/*
 * Builds the default consent sentence: plain lead-in text, then two phrases in the link color and
 * emphasized weight joined by an ampersand, paired with an Int callback.
 */
package com.belsaro.ui.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.emphasized

data class ConsentClickableTextConfig(
    val text: AnnotatedString,
    val onClick: (Int) -> Unit
) {
    companion object {
        val default: ConsentClickableTextConfig = ConsentClickableTextConfig(
            text = buildAnnotatedString {
                // Both link phrases share this one style, so they always look the same.
                val linkStyle = SpanStyle(
                    color = ThemeColors.link,
                    fontWeight = FontWeight.emphasized
                )
                append("By selecting \u201cContinue\u201d you agree to Northwind\u2019s ")
                // pushStyle returns the index that pop needs, and popping in finally closes
                // exactly this style, so it never spills into the text appended after it.
                val termsIndex = pushStyle(linkStyle)
                try {
                    append("Consumer Terms")
                } finally {
                    pop(termsIndex)
                }
                append(" & ")
                val privacyIndex = pushStyle(linkStyle)
                try {
                    append("Privacy Notice")
                } finally {
                    pop(privacyIndex)
                }
            },
            onClick = IntNoOpLambda
        )
    }
}
