/*
 * Shows the screen confirming that a connection was removed. On its first composition for a view
 * model, it clears the connection data, resets app state and logs the success screen. When the nav
 * icon is CLOSE, system back closes the link with reason "x". The private content composable
 * receives only plain values and callbacks. It lays out a logo and title above an optional return
 * button and a Done button that is always present.
 */
package com.belsaro.ui.features.connection.disconnected

import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.findNavController
import com.belsaro.BelsaroMainActivity
import com.belsaro.DrawableResources
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.analytics.events.AnalyticsEventName
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.LinkItemLogoConnection
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.Screen
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.titleLarge
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.semanticsText

@Composable
internal fun SuccessfullyRemovedScreen(viewModel: DisconnectedViewModel) {
    // The cast fails at runtime if the composition's context is not a BelsaroMainActivity, for
    // example a wrapped context.
    val activity = LocalContext.current as BelsaroMainActivity
    // Resolves the NavController from the view hierarchy and throws if no navigation host encloses
    // this view.
    val navController = LocalView.current.findNavController()

    // Keyed on the view model, so this runs once per instance, not on every recomposition. The
    // success event is tracked once per entry.
    LaunchedEffect(viewModel) {
        // Drop the pending link product and the stored link data once the connection is gone
        viewModel.appState.connectionLiveData.value = null
        viewModel.appState.reset()
        viewModel.trackEventManager.analytics.trackScreenNoProps(AnalyticsEventName.REMOVE_CONNECTION_SUCCESS)
    }

    // The handler is registered only for CLOSE; for BACK, system back falls through to the
    // activity's other back callbacks.
    if (viewModel.navAction == NavIcon.CLOSE) {
        BackHandler { activity.dispatchCloseLink("x") }
    }

    // The return button shows only when isDismissed is true, which means navAction is BACK. In
    // that case the BackHandler above is not registered, so the back press that onReturnClick
    // sends after popBackStack is not captured by it. Done sends "footer_button" in that case and
    // otherwise "x", the same reason as the close icon.
    SuccessfullyRemovedContent(
        navIcon = viewModel.navAction,
        icon = viewModel.icon,
        title = viewModel.title,
        showReturnButton = viewModel.isDismissed,
        returnButtonLabel = viewModel.returnToSearchButtonTitle,
        doneLabel = viewModel.doneButtonTitle,
        onReturnClick = {
            viewModel.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.RETURN_TO_SEARCH_CLICKED)
            navController.popBackStack()
            activity.onBackPressedDispatcher.onBackPressed()
        },
        onDoneClick = if (viewModel.isDismissed) {
            { activity.dispatchCloseLink("footer_button") }
        } else {
            { activity.dispatchCloseLink("x") }
        },
    )
}

/**
 * Stateless layout: the weighted top area holds the logo and title, and the bottom column holds
 * the buttons.
 */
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
        topBar = { NavigationBar(navIcon) },
    ) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(horizontal = 24.dp),
        ) {
            // Weight 1f takes all height left after the button column. The bias places the content
            // slightly above centre: with 400px of free space, y = 200 × (1 − 0.09) = 182, which
            // is 18px higher than centred.
            Box(modifier = Modifier.weight(1f), contentAlignment = BiasAlignment(0f, -0.09f)) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    // The removed-connection drawable is drawn with the connection's own item icon
                    // at 62dp.
                    LinkItemLogoConnection(
                        itemIcon = icon,
                        painter = painterResource(DrawableResources.connectionRemoved),
                        size = 62.dp,
                    )
                    Text(
                        text = title.formatString(),
                        color = ThemeColors.textPrimary,
                        textAlign = TextAlign.Center,
                        style = titleLarge,
                        modifier = Modifier
                            .padding(top = 32.dp)
                            .semanticsText("successTitle"),
                    )
                }
            }
            Column(
                modifier = Modifier.padding(bottom = 20.dp),
            ) {
                // The 12dp bottom padding spaces this button from Done and exists only while it is
                // shown.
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
                // Always shown; its close reason is chosen by the caller.
                Button(
                    modifier = Modifier
                        .fillMaxWidth()
                        .semanticsText("doneButton"),
                    text = doneLabel.formatString(),
                    size = ButtonSize.Large,
                    type = ButtonType.primary,
                    onClick = onDoneClick,
                )
            }
        }
    }
}
