/*
 * ListItem draws one DataPartner entry as a tappable row: the partner's logo with an optional
 * smaller hint logo on top, the name, an optional status line and a trailing icon, with a divider
 * below by default. The status line's text comes from the ConnectionState if one is given, and
 * from the item's hint or kind label otherwise. Its colour depends only on the ConnectionState.
 * The row structure, insets and click handling match ListItemAction.
 */
package com.belsaro.ui.components.listitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belsaro.R
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.LinkItemLogo
import com.belsaro.ui.components.Divider
import com.belsaro.ui.model.ConnectionState
import com.belsaro.ui.theme.AppTypography
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.utils.semanticsText

@Composable
public fun ListItem(
    modifier: Modifier = Modifier,
    linkItem: ListResponse.DataPartner,
    status: ConnectionState? = null,
    showStatus: Boolean = true,
    showDivider: Boolean = true,
    onClick: () -> Unit,
) {
    // Shared by the row padding and the divider padding so that the two stay aligned.
    val internal = 20.dp

    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier =
                modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(horizontal = internal, vertical = 12.dp)
                    .semanticsText("list_item"),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Both logos are centred in the Box. The hint logo is drawn second, so it appears on
            // top, shifted 3dp right and 1dp down.
            Box(contentAlignment = Alignment.Center) {
                LinkItemLogo(
                    icon =
                        LinkItemIcon(
                            logoUrl = linkItem.logoUrl,
                            name = linkItem.name,
                        ),
                    size = 44.dp,
                )
                // The hint logo appears only when the flag is set and a hint exists. The null
                // check also lets linkItem.hint be read without a safe call below. The hint logo
                // uses the partner's name, not a name from the hint.
                if (linkItem.isHintShownInSearch && linkItem.hint != null) {
                    LinkItemLogo(
                        modifier = Modifier.offset(x = 3.dp, y = 1.dp),
                        icon =
                            LinkItemIcon(
                                logoUrl = linkItem.hint.logoUrl,
                                name = linkItem.name,
                            ),
                        contentDescription = "hintLogo",
                        size = 22.dp,
                        textSize = 10.sp,
                    )
                }
            }
            // weight(1f) takes the width between the logo box and the trailing icon, and the name
            // wraps to at most two lines before it is ellipsized.
            Column(
                modifier = Modifier.weight(1f).padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = linkItem.name,
                    modifier = Modifier.semanticsText("title_label"),
                    color = ThemeColors.titleColor,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = AppTypography.bodyMedium,
                )
                // When showStatus is false, the second line is dropped entirely, even if a status
                // is passed.
                if (showStatus) {
                    // A null status maps to no string resource, which lets the text fall through
                    // to the hint or kind label. For example, CONNECTED shows
                    // list_item_status_active in activeColor.
                    val statusRes: Int? =
                        when (status) {
                            ConnectionState.ACTION_REQUIRED -> R.string.list_item_status_default
                            ConnectionState.CONNECTED -> R.string.list_item_status_active
                            ConnectionState.IN_PROGRESS -> R.string.list_item_status_pending
                            null -> null
                        }
                    Text(
                        // A known status wins over the hint line, which wins over the plain kind label
                        text =
                            if (statusRes != null) {
                                stringResource(statusRes)
                            } else if (linkItem.isHintShownInSearch && linkItem.hint != null) {
                                "${linkItem.kindLabel} ${linkItem.hint.keyLabel} ${linkItem.hint.connectorLabel}"
                            } else {
                                // When there is no status and no hint line, a null kindLabel
                                // becomes an empty string, but the Text and its 2dp top padding
                                // are still laid out.
                                linkItem.kindLabel ?: ""
                            },
                        modifier =
                            Modifier
                                .padding(top = 2.dp)
                                .semanticsText("status_label"),
                        color =
                            when (status) {
                                ConnectionState.ACTION_REQUIRED -> ThemeColors.defaultColor
                                ConnectionState.CONNECTED -> ThemeColors.activeColor
                                ConnectionState.IN_PROGRESS -> ThemeColors.pendingColor
                                else -> ThemeColors.errorColor
                            },
                        style = AppTypography.caption,
                    )
                }
            }
            Icon(
                painter = painterResource(R.drawable.ic_list_item_trailing),
                contentDescription = null,
                modifier = Modifier,
                tint = ThemeColors.iconColor,
            )
        }
        // Unlike ListItemAction, the divider is shown by default here. It sits outside the
        // clickable row.
        if (showDivider) {
            Divider(
                modifier = Modifier.padding(horizontal = internal),
            )
        }
    }
}
