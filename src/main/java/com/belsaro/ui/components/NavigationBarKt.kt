/*
 * Draws a top bar as a row, with a back or close icon, a centered slot for leadingContent, and
 * trailingContent at the end. Below the row sits a ScrollShadow given scrollPosition. Clicks on
 * the icon go to a BackPressHandler built from the current context.
 */
package com.belsaro.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentActivity
import com.belsaro.DrawableResources
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.clickable
import com.belsaro.ui.utils.semanticsText

@Composable
internal fun NavigationBar(
    action: NavIcon,
    scrollPosition: Int = 0,
    leadingContent: @Composable () -> Unit = {},
    trailingContent: @Composable () -> Unit = {}
) {
    val context = LocalContext.current
    // This is null when the context is not a FragmentActivity, and the null is passed to
    // BackPressHandler unchanged.
    val fragmentActivity = context as? FragmentActivity

    Column {
        Row(
            modifier = Modifier.padding(start = 8.dp, top = 14.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both when blocks list every NavIcon with no else branch, so a new value must be
            // added to each.
            val description = when (action) {
                NavIcon.BACK -> "backButton"
                NavIcon.CLOSE -> "closeButton"
            }

            val icon = when (action) {
                NavIcon.BACK -> DrawableResources.backIcon
                NavIcon.CLOSE -> DrawableResources.closeIcon
            }

            val modifier = BackPressHandler(fragmentActivity).let { handler ->
                Modifier
                    .size(40.dp)
                    .clickable(handler)
                    .semanticsText(description)
            }

            // The label is set through semanticsText on the modifier, so contentDescription stays
            // null.
            Icon(
                painter = painterResource(id = icon),
                contentDescription = null,
                modifier = modifier,
                tint = ThemeColors.iconColor
            )

            // weight(1f) gives this box the width left after the icon and trailingContent, so
            // leadingContent is centered within that remainder.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                leadingContent()
            }

            trailingContent()
        }
        ScrollShadow(position = scrollPosition)
    }
}
