package com.belsaro.ui.features.forms

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.belsaro.ui.components.ConsentClickableText
import com.belsaro.ui.model.ConsentContent
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.Typography

internal class ConsentTextLambda(
    private val fragment: FormFragment,
    private val consent: ConsentContent,
) :
    (Composer, Int) -> kotlin.Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skips only when the changed bits report no changed input and the composer allows
        // skipping; otherwise the consent text is rebuilt.
        if ((changed and 0x0000000b) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    777141781,
                    changed,
                    -1,
                    "com.belsaro.ui.features.forms.FormFragment.setupConsentTextView.<anonymous>.<anonymous> (FormFragment.kt:195)",
                )
            }
            // Read on every recomposition, so the text always reflects the loader's current value.
            val value = fragment.fieldsLoader.value
            // Doc-upload forms and questionnaires use different templates, and tokens are resolved
            // before the text is built.
            val template = if (fragment.getFormState().isDocUpload) {
                consent.resolveTokens(consent.docUpload)
            } else {
                consent.resolveTokens(consent.questionnaire)
            }
            ConsentClickableText(
                null,
                value.buildConsentText(template, consent, TextStyle(color = ThemeColors.consentText, fontWeight = Typography.fontWeightRegular(FontWeight.Companion))),
                null,
                0L,
                0,
                composer,
                0,
                29,
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
