/*
 * Renders the consent text for a form fragment by choosing the _docUpload or _questionnaire
 * template and turning it into clickable linked text.
 */
package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import com.belsaro.ui.components.ConsentClickableText
import com.belsaro.ui.model.ConsentContent
import com.belsaro.ui.theme.ThemeColors

internal class ConsentTextLambda(
    private val fragment: FormFragment,
    private val consent: ConsentContent,
) {
    @Composable
    operator fun invoke() {
        val value = fragment.fieldsLoader
        // The _docUpload template is used when the form state already has an existing link,
        // otherwise _questionnaire; tokens are resolved either way before the link styling is
        // applied.
        val template = if (fragment.formState.hasExistingLink) {
            consent.resolveTokens(consent._docUpload)
        } else {
            consent.resolveTokens(consent._questionnaire)
        }
        ConsentClickableText(
            config = value.buildLinkedText(template, consent, SpanStyle(color = ThemeColors.consentText, fontWeight = FontWeight.Normal)),
        )
    }
}
