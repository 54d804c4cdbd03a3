/*
 * Composable header for a grouping: a centred column, padded 20dp on each side, with the partner's
 * logo, its name as a title and a login message under it. The logo icon is built from the
 * partner's logoUrl and name, and the name is reused in the fallback message text.
 */
package com.belsaro.ui.features.search.grouping

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.R
import com.belsaro.data.network.responses.ListResponse
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.LinkItemLogo
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.caption
import com.belsaro.ui.theme.titleSmall

@Composable
internal fun GroupingHeader(
    groupingItem: ListResponse.DataPartner
) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The logo is drawn at a fixed 40dp size.
        LinkItemLogo(
            size = 40.dp,
            icon = LinkItemIcon(
                groupingItem.logoUrl,
                groupingItem.name
            )
        )
        // Vertical padding of 10dp spaces the name from the logo above and the message below.
        Text(
            modifier = Modifier.padding(vertical = 10.dp),
            text = groupingItem.name,
            color = ThemeColors.primaryText,
            style = titleSmall,
            textAlign = TextAlign.Center
        )
        // When the partner has no loginMessage, the text falls back to the grouping login message
        // string, formatted with the partner name.
        Text(
            text = groupingItem.loginMessage ?: stringResource(
                R.string.grouping_login_message,
                groupingItem.name
            ),
            color = ThemeColors.legalText,
            style = caption,
            textAlign = TextAlign.Center
        )
    }
}
