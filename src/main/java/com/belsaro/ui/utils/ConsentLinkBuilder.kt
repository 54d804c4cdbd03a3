/*
 * Builds consent text in which each of four consent labels, where found, is styled with linkStyle
 * and tagged with the label itself as the annotation tag. It then pairs that text with a
 * TextLinkClickListener given the same label-to-action list.
 */
package com.belsaro.ui.utils

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import com.belsaro.analytics.LinkEventTracker
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.model.ConsentContent

internal class ConsentLinkBuilder(
    val trackEventManager: LinkEventTracker,
    val browser: CustomTabsLauncher,
) {

    fun buildLinkedText(text: String, consent: ConsentContent, linkStyle: SpanStyle): ConsentClickableTextConfig {
        val linkedEntities = listOf(
            consent.termsLabel to LegalTermsClickAction(this, consent),
            consent.privacyNoticeLabel to PrivacyPolicyClickAction(this, consent),
            consent.disclaimersLabel to DisclaimersClickAction(this, consent),
            consent.logoDisclaimerLabel to ThirdPartyLogoClickAction(this, consent)
        )

        var annotatedText = buildAnnotatedString {
            append(text)
            linkedEntities.forEach { (label, _) ->
                val startIndex = text.indexOf(label)
                val stopIndex = startIndex + label.length

                if (startIndex >= 0 && stopIndex >= 0) {
                    addStyle(style = linkStyle, start = startIndex, end = stopIndex)
                    addStringAnnotation(tag = label, annotation = "", start = startIndex, end = stopIndex)
                }
            }
        }

        return ConsentClickableTextConfig(
            text = annotatedText,
            onClick = TextLinkClickListener(annotatedText, linkedEntities)
        )
    }
}
