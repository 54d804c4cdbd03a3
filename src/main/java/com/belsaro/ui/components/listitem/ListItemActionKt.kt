/*
 * ListItemAction draws a full-width tappable row with a decorative leading icon, a text label that
 * fills the space between the icons, a trailing icon and, if asked, a divider below. The caller's
 * modifier, the click handler and the test tag all sit on the row, and the divider shares the
 * row's horizontal inset.
 */
package com.belsaro.ui.components.listitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.ui.components.Divider
import com.belsaro.ui.theme.AppTypography
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.utils.gradientImageBackground
import com.belsaro.ui.utils.semanticsText

@Composable
public fun ListItemAction(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    showDivider: Boolean = false,
) {
    // Used for both the row padding and the divider padding, so the divider lines up with the row
    // content; changing only one of them misaligns the two.
    val internal = 20.dp

    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        // The caller's modifier comes first, and clickable comes before padding, so taps and the
        // ripple cover the whole padded row, including its 20dp and 12dp insets.
        Row(
            modifier =
                modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(horizontal = internal, vertical = 12.dp)
                    .semanticsText("list_item_action"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The null contentDescription marks the icon as decorative, so the label alone
            // describes the row to accessibility services.
            Icon(
                painter = painterResource(R.drawable.ic_list_item_action),
                contentDescription = null,
                modifier =
                    Modifier
                        .gradientImageBackground(44.dp, ThemeColors.backgroundColor)
                        .padding(10.dp),
                tint = ThemeColors.primaryText,
            )
            // weight(1f) gives the text all the width the two icons leave, which keeps the
            // trailing icon at the row's end.
            Text(
                text = text,
                modifier =
                    Modifier
                        .weight(1f)
                        .padding(horizontal = 12.dp)
                        .semanticsText("title_label"),
                color = ThemeColors.primaryText,
                overflow = TextOverflow.Ellipsis,
                style = AppTypography.labelMedium,
            )
            Icon(
                painter = painterResource(R.drawable.ic_list_item_trailing),
                contentDescription = null,
                modifier = Modifier,
                tint = ThemeColors.iconTint,
            )
        }
        // The divider sits outside the clickable row, so it is not part of the tap target.
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(horizontal = internal),
            )
        }
    }
}
