/*
 * Draws one account row: a 40dp logo, a title with an optional subtitle, and at the end either a
 * spinner or a trailing image. The state value picks one of three background colors and, in step,
 * one of three subtitle colors, so a new ButtonMode value needs a branch in both when blocks.
 * Title and subtitle each stay on one line with an ellipsis, and their semantics tags give tests a
 * fixed handle.
 */
package com.belsaro.ui.components

import android.widget.ProgressBar
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.belsaro.DrawableResources
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.caption
import com.belsaro.ui.theme.labelMedium
import com.belsaro.ui.utils.semanticsText

@Composable
internal fun AccountCard(
    modifier: Modifier = Modifier,
    state: ButtonMode,
    icon: LinkItemIcon,
    title: String,
    subtitle: String? = null,
    loading: Boolean = false
) {
    val shape = RoundedCornerShape(12.dp)
    val backgroundColor = when (state) {
        ButtonMode.NORMAL -> ThemeColors.defaultCardBackground
        ButtonMode.ACTION -> ThemeColors.disabledCardBackground
        ButtonMode.RECONNECT -> ThemeColors.errorCardBackground
    }

    // Only the start gets 16dp of padding; the end spacing comes from the trailing element itself,
    // which is 8dp on each side of the image or 4dp after the spinner.
    Row(
        modifier = modifier
            .clip(shape)
            .background(backgroundColor)
            .padding(start = 16.dp)
            .padding(vertical = 13.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LinkItemLogo(
            size = 40.dp,
            icon = icon,
        )

        // weight(1f) gives the text column all width left after the logo and the trailing element,
        // so long titles are cut with an ellipsis instead of pushing the trailing element off the
        // row.
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
        ) {
            Text(
                modifier = Modifier.semanticsText("account_card_title"),
                text = title,
                style = labelMedium,
                color = ThemeColors.primaryText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // A null subtitle adds no second Text and leaves the title alone in the column; an
            // empty string still adds an empty Text line.
            subtitle?.let {
                Text(
                    modifier = Modifier.semanticsText("account_card_subtitle"),
                    text = subtitle,
                    style = caption,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    color = when (state) {
                        ButtonMode.NORMAL -> ThemeColors.defaultCardSubtitle
                        ButtonMode.ACTION -> ThemeColors.disabledCardSubtitle
                        ButtonMode.RECONNECT -> ThemeColors.errorCardSubtitle
                    },
                )
            }
        }

        // While loading, a platform ProgressBar, hosted through AndroidView, takes the trailing
        // image's place. The -12dp offset moves it left when drawn but not in layout, so its
        // measured slot stays where it was.
        if (loading) {
            AndroidView(
                factory = { context -> ProgressBar(context) },
                modifier = Modifier
                    .padding(end = 4.dp)
                    .offset(x = (-12).dp)
                    .semanticsText("account_card_loading"),
            )
        } else {
            // A null contentDescription leaves the image out of the accessibility tree.
            Image(
                painter = painterResource(id = DrawableResources.accountCardTrailingIcon),
                contentDescription = null,
                modifier = Modifier.padding(horizontal = 8.dp),
            )
        }
    }
}
