/*
 * Holds the about sheet's state: on construction it reads the session's itemModel and turns its
 * three aboutText paragraphs into clickable-text configs for the composable to draw.
 */
package com.belsaro.ui.features.connection.authentication.login.bottomsheets.aboutargyle

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight

import com.belsaro.LinkSession
import com.belsaro.analytics.ConnectionEventTracker
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.components.bottomsheet.BottomSheetController
import com.belsaro.ui.model.ConsentContent
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.emphasized
import com.belsaro.ui.utils.ConsentLinkBuilder

internal class AboutSheetState(
    config: LinkSession,
    private val consentClickHandler: ConsentLinkBuilder,
    val screenEventManager: ConnectionEventTracker
) : BottomSheetController() {
    /**
     * Property initializers run in declaration order, so this must stay above the three text
     * fields; declared below them, it would still be null and every text would come out null.
     */
    private val consentConfig: ConsentContent? = config.itemModel
    val titleText = buildText(consentConfig?.aboutText?.paragraph1)
    val bodyText = buildText(consentConfig?.aboutText?.paragraph2)
    val footerText = buildText(consentConfig?.aboutText?.paragraph3)

    /**
     * Returns null when the paragraph is missing or itemModel is null; otherwise
     * ConsentLinkBuilder builds the text with links in the link colour and emphasized weight.
     */
    private fun buildText(text: String?): ConsentClickableTextConfig? {
        if (text == null) return null
        val consentContent = consentConfig ?: return null
        val textStyle = SpanStyle(
            color = ThemeColors.linkText,
            fontWeight = FontWeight.emphasized
        )
        return consentClickHandler.buildLinkedText(text, consentContent, textStyle)
    }
}
