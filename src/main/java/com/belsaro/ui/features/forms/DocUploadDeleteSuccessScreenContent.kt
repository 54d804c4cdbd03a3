/*
 * Draws a success screen as a column with 24 dp side padding and centred children: an
 * illustration, a title, then a full-width button that calls the supplied callback. The composable
 * is exposed as an invoke operator taking a ColumnScope, and the inner Column supplies the scope
 * its weighted spacers need.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.titleMedium
import com.belsaro.ui.utils.semanticsText

/**
 * Holds only the done callback. The texts and the illustration are read from resources on each
 * composition.
 */
internal class DocUploadDeleteSuccessScreenContent(
    private val onDoneClick: () -> Unit,
) {

    // Illustration and title sit between weighted spacers; the done button closes the column.
    @Composable
    operator fun invoke(screenScope: ColumnScope) {
        Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Weights 0.41 and 0.59 split the column's free height, so the content sits a little
            // above centre. With 1000 dp spare, 410 dp goes above the illustration and 590 dp goes
            // below the title.
            Spacer(Modifier.weight(0.41f))
            // A null content description marks the illustration as decorative for accessibility
            // services.
            Image(painterResource(DrawableResources.successIllustration), contentDescription = null)
            Text(
                stringResource(BelsaroStringIds.docUploadDeleteSuccessTitle),
                Modifier.padding(top = 16.dp).semanticsText("successTitle"),
                ThemeColors.textPrimary,
                textAlign = TextAlign.Center,
                style = titleMedium,
            )
            Spacer(Modifier.weight(0.59f))
            // The button is always enabled and calls onDoneClick directly. Its 20 dp bottom
            // padding keeps it off the lower edge.
            Button(
                Modifier.fillMaxWidth().padding(bottom = 20.dp).semanticsText("doneButton"),
                stringResource(BelsaroStringIds.doneButton),
                type = ButtonType.primary,
                size = ButtonSize.Large,
                enabled = true,
                onClick = onDoneClick,
            )
        }
    }
}
