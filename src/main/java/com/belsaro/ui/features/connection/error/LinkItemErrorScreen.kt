package com.belsaro.ui.features.connection.error

import androidx.compose.runtime.Composable
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.Screen
import com.belsaro.ui.utils.NavIcon

@Composable
fun LinkItemErrorScreen(
    viewModel: LinkItemErrorViewModel,
    onButtonAction: (ErrorEventBase) -> Unit,
) {
    // getLinkItem() throws when fields hold no data partner, so this overload needs one already
    // set.
    LinkItemErrorScreen(
        navAction = viewModel.navAction,
        itemIcon = LinkItemIcon(
            logoUrl = viewModel.getLinkItem().logoUrl,
            contentDescription = viewModel.getLinkItem().name
        ),
        state = viewModel.state,
        onButtonAction = onButtonAction,
    )
}

/**
 * Takes plain values instead of the view model, so it renders without one.
 */
@Composable
fun LinkItemErrorScreen(
    navAction: NavIcon,
    itemIcon: LinkItemIcon,
    state: LinkItemErrorScreenState,
    onButtonAction: (ErrorEventBase) -> Unit,
) {
    Screen(
        navigationBar = {
            NavigationBar(icon = navAction)
        },
        content = {
            LinkItemErrorContent(
                itemIcon = itemIcon,
                state = state,
                onButtonAction = onButtonAction,
            )
        },
    )
}
