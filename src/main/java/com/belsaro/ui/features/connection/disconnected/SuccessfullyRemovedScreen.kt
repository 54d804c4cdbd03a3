package com.belsaro.ui.features.connection.disconnected

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.analytics.events.ClickEventName
import com.belsaro.analytics.trackClick
import com.belsaro.analytics.trackEvent
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.LinkItemLogoConnection
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.Screen
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.Typography
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.semanticsText

@Composable
internal fun SuccessfullyRemovedScreen(viewModel: DisconnectedViewModel) {
    val activity = LocalContext.current as BelsaroMainActivity

    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition. The success event is tracked once per entry.
    LaunchedEffect(Unit) {
        // Drop the pending link product and the stored link data once the connection is gone
        viewModel.accountUseCase.linkData.linkProduct.value = null
        viewModel.accountUseCase.linkData.clear()
        viewModel.analytics.tracker.trackEvent(AnalyticsEventName.REMOVE_CONNECTION_SUCCESS)
    }

    // If neither the account's current platform nor the link item has a small icon, nothing is
    // rendered. The effect above has already run.
    SuccessfullyRemovedContent(
        navIcon = viewModel.navAction,
        icon = viewModel.accountInfo.account?.currentPlatform?.smallIcon
            ?: viewModel.accountInfo.linkItem?.smallIcon
            ?: return,
        title = viewModel.title,
        showReturnButton = viewModel.isDismissed,
        returnButtonLabel = stringResource(BelsaroStringIds.returnToSearch),
        doneLabel = Resource(BelsaroStringIds.done, emptyList()),
        onReturnClick = {
            viewModel.interactionAnalytics.tracker.trackClick(ClickEventName.RETURN_TO_SEARCH_CLICKED)
            viewModel.navigator.popBackStack()
            activity.onBackPressedDispatcher.onBackPressed()
        },
        onDoneClick = if (viewModel.isDismissed) {
            { activity.closeLink("footer_button") }
        } else {
            { activity.closeLink("x") }
        },
    )
}

@Composable
private fun SuccessfullyRemovedContent(
    navIcon: NavIcon,
    icon: LinkItemIcon,
    title: UiString,
    showReturnButton: Boolean,
    returnButtonLabel: String,
    doneLabel: UiString,
    onReturnClick: () -> Unit,
    onDoneClick: () -> Unit,
) {
    Screen(
        appBar = { NavigationBar(navIcon) },
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(horizontal = 24.dp),
        ) {
            // The weight makes this Box take the leftover height, which keeps the buttons at the
            // bottom. A vertical bias of -0.09 puts the top of the content at (1 - 0.09) / 2 =
            // 45.5% of the free space instead of 50%. With 400dp free, that is 182dp instead of
            // 200dp.
            Box(modifier = Modifier.weight(1f), contentAlignment = BiasAlignment(0f, -0.09f)) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    LinkItemLogoConnection(
                        icon = icon,
                        connectionIcon = painterResource(DrawableResources.connectionRemoved),
                        iconSize = 62.dp,
                    )
                    Text(
                        text = title.resolveComposable(),
                        color = ThemeColors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = Typography.titleLarge,
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .semanticsText("successTitle"),
                    )
                }
            }
            Column(
                modifier = Modifier.padding(bottom = 20.dp),
            ) {
                // Shown only when isDismissed is true, so it appears together with the back arrow.
                if (showReturnButton) {
                    Button(
                        text = returnButtonLabel,
                        type = ButtonType.ghost,
                        size = ButtonSize.Large,
                        onClick = onReturnClick,
                        modifier = Modifier
                            .padding(bottom = 12.dp)
                            .fillMaxWidth()
                            .semanticsText("returnToSearchButton"),
                    )
                }
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semanticsText("doneButton"),
                    text = doneLabel.resolveComposable(),
                    size = ButtonSize.Large,
                    type = ButtonType.primary,
                    onClick = onDoneClick,
                )
            }
        }
    }
}
