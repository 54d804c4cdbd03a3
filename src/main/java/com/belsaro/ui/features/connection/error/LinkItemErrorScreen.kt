/*
 * Renders the link item error screen. The view model overload collects the navigation icon, the
 * link item's logo and name, and the prebuilt state, then hands them to the stateless overload.
 * That overload puts a navigation bar above the error content. When a button is tapped, only its
 * action event reaches onButtonAction.
 */
package com.belsaro.ui.features.connection.error

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.Screen
import com.belsaro.ui.utils.NavIcon

@Composable
internal fun LinkItemErrorScreen(
    viewModel: LinkItemErrorViewModel,
    onButtonAction: (ErrorEventBase) -> Unit,
) {
    // getLinkItem is read twice here, and it throws if the data partner is missing.
    LinkItemErrorScreen(
        navAction = viewModel.navAction,
        itemIcon = LinkItemIcon(
            logoUrl = viewModel.getLinkItem().logoUrl,
            name = viewModel.getLinkItem().name
        ),
        state = viewModel.state,
        onButtonAction = onButtonAction,
    )
}

@Composable
internal fun LinkItemErrorScreen(
    navAction: NavIcon,
    itemIcon: LinkItemIcon,
    state: LinkItemErrorScreenState,
    onButtonAction: (ErrorEventBase) -> Unit,
) {
    Screen(
        topBar = {
            NavigationBar(action = navAction)
        },
        content = {
            LinkItemErrorContent(
                icon = itemIcon,
                texts = state,
                onAction = { onButtonAction(it.action) },
            )
        },
    )
}
