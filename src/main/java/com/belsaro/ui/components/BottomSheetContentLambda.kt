/*
 * Lays out the body of a bottom sheet in a column that is centred horizontally. The displayContent
 * flag picks one of two bodies: a placeholder that fills the remaining height, or the full sheet
 * with an optional logo, the title, an optional subtitle and an optional content slot. The class
 * keeps every argument as a field. Its invoke runs as an extension on AnimatedVisibilityScope, so
 * it is called from inside an animated-visibility block. The footer, when given, is drawn last in
 * both cases.
 */
package com.belsaro.ui.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.belsaro.R
import com.belsaro.ui.theme.LinkKitPalette
import com.belsaro.ui.theme.LinkKitTypography
import com.belsaro.ui.utils.thenIf
import com.belsaro.ui.utils.withTestTag

class BottomSheetContentLambda(
    val modifier: Modifier,
    val dismissOnBackPress: Boolean,
    val logo: Any?,
    val bottomSheetTitle: String,
    val bottomSheetText: String?,
    val content: (@Composable ColumnScope.() -> Unit)?,
    val bottomSheetFooter: (@Composable () -> Unit)?,
) {

    @Composable
    operator fun AnimatedVisibilityScope.invoke(displayContent: Boolean) {
        // Modifier order matters here: DisplayContentModifier wraps outside the 28dp horizontal
        // padding. BottomSheetPaddingModifier sits inside that padding and is added only when the
        // full sheet is shown and dismissOnBackPress is true.
        val columnModifier = modifier
            .fillMaxWidth()
            .thenIf(displayContent, DisplayContentModifier)
            .padding(horizontal = 28.dp)
            .thenIf(!displayContent && dismissOnBackPress, BottomSheetPaddingModifier)

        Column(
            modifier = columnModifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) makes the placeholder measure after the unweighted footer and take all
            // the height left in the column.
            if (displayContent) {
                BottomSheetPlaceholder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                )
            } else {
                // A LinkItemIcon gets its own logo composable, any other non-null value is passed
                // to Coil as an image model, and a null logo draws nothing.
                if (logo is LinkItemIcon) {
                    LinkItemLogo(icon = logo)
                } else if (logo != null) {
                    val logoModifier = Modifier
                        .size(50.dp)
                        .clip(CircleShape)
                        .withTestTag("bottomsheetLogo")
                    // previews cannot load remote images, so show a local placeholder there
                    val placeholder: Painter? = if (LocalInspectionMode.current) {
                        painterResource(R.drawable.logo_placeholder)
                    } else {
                        null
                    }
                    AsyncImage(
                        model = logo,
                        contentDescription = null,
                        modifier = logoModifier,
                        placeholder = placeholder,
                    )
                }

                Text(
                    text = bottomSheetTitle,
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .withTestTag("bottomsheetTitle"),
                    color = LinkKitPalette.bodyPrimary,
                    textAlign = TextAlign.Center,
                    style = LinkKitTypography.titleLarge,
                )
                // A null subtitle leaves out both the Text and its 12dp top gap.
                if (bottomSheetText != null) {
                    Text(
                        text = bottomSheetText,
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .withTestTag("bottomsheetSubtitle"),
                        color = LinkKitPalette.bodySecondary,
                        textAlign = TextAlign.Center,
                        style = LinkKitTypography.bodyMedium,
                    )
                }
                // The 24dp spacer comes only with content, so without a content slot the sheet
                // ends right after the title or subtitle.
                if (content != null) {
                    Spacer(modifier = Modifier.height(24.dp))
                    content()
                }
            }
            // This sits outside the if, so the footer follows the placeholder as well as the full
            // sheet.
            bottomSheetFooter?.invoke()
        }
    }
}
