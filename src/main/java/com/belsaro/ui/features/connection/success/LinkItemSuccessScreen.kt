/*
 * Renders the connection success screen: a logo, a title, an optional subtitle, up to three
 * buttons, and custom back handling. LinkItemSuccessScreen reads labels and flags from
 * ConnectionSuccessViewModel, sends one analytics event and starts a connection reload, then
 * passes plain values into the stateless LinkItemSuccessContent. All navigation goes through the
 * hosting BelsaroMainActivity, so the composable only works inside that activity.
 */
package com.belsaro.ui.features.connection.success

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroMainActivity
import com.belsaro.DrawableResources
import com.belsaro.analytics.events.AnalyticsEvent2
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.LinkItemLogo
import com.belsaro.ui.components.Screen
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.bodyMedium
import com.belsaro.ui.theme.titleMedium
import com.belsaro.ui.utils.BackHandler
import com.belsaro.ui.utils.semanticsText

@Composable
internal fun LinkItemSuccessScreen(
    viewModel: ConnectionSuccessViewModel,
    onUploadDocuments: () -> Unit
) {
    // The cast throws ClassCastException when the context is not BelsaroMainActivity, for example
    // in a preview or under another host. It is required for the pop and close-link calls below.
    val mainActivity = LocalContext.current as BelsaroMainActivity

    // Keyed on the view model, so tracking and loadConnections run once when the screen enters
    // composition. They run again only if a different view model instance is passed, and
    // recomposition does not repeat them.
    LaunchedEffect(viewModel) {
        viewModel.screenEventManager.trackConnectionSuccess(
            viewModel.appState.getAccountStatus()?.subtitle,
            viewModel.appState.getAccountStatus()?.subtitleVisible
        )
        viewModel.searchUseCase.loadConnections()
    }

    // When canContinue is true, back clears the search and pops to the root destination. Otherwise
    // it closes the link flow with the argument "x", the same call the done button makes with
    // "footer_button".
    BackHandler {
        if (viewModel.canContinue) {
            viewModel.searchUseCase.clearSearch()
            mainActivity.popToRootDestination()
        } else {
            mainActivity.dispatchCloseLink("x")
        }
    }

    // The subtitle line shows selectedName, the connect button is labelled with connectionId, and
    // the done button with the view model's subtitle. The connect button logs
    // RETURN_TO_SEARCH_CLICKED and then asks the activity's back dispatcher to handle a back
    // press.
    LinkItemSuccessContent(
        title = viewModel.title.formatString(),
        subtitle = viewModel.selectedName,
        showConnectButton = viewModel.canContinue,
        connectButtonText = viewModel.connectionId,
        showBackButton = viewModel.showBackButton,
        doneButtonText = viewModel.subtitle.formatString(),
        showUploadButton = viewModel.hasDetails,
        uploadButtonText = viewModel.actionLabel,
        onConnectClick = {
            viewModel.trackEventManager.analytics.trackEventNoProps(AnalyticsEvent2.RETURN_TO_SEARCH_CLICKED)
            mainActivity.onBackPressedDispatcher.onBackPressed()
        },
        onDoneClick = { mainActivity.dispatchCloseLink("footer_button") },
        onUploadClick = onUploadDocuments
    )
}

/**
 * Stateless layout: every value and click handler comes from the caller, and the boolean flags
 * only decide which pieces are composed.
 */
@Composable
private fun LinkItemSuccessContent(
    title: String,
    subtitle: String?,
    showConnectButton: Boolean,
    connectButtonText: String,
    showBackButton: Boolean,
    doneButtonText: String,
    showUploadButton: Boolean,
    uploadButtonText: String,
    onConnectClick: () -> Unit,
    onDoneClick: () -> Unit,
    onUploadClick: () -> Unit
) {
    Screen(closeButtonContent) {
        Column(
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .padding(bottom = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Free space is split 45/55 above and below the content
            Spacer(modifier = Modifier.weight(0.45f))

            LinkItemLogo(size = 60.dp, icon = LinkItemIcon(DrawableResources.CirclePurple, false))

            // Success title
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .semanticsText("successTitleTextView"),
                color = ThemeColors.blackHearted,
                textAlign = TextAlign.Center,
                style = titleMedium
            )

            // Subtitle
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 24.dp)
                        .semanticsText("subtitleTextView"),
                    color = ThemeColors.belsaroGray,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 4,
                    style = bodyMedium
                )
            } else {
                // Keeps space below the title when there is no subtitle: 32dp here, compared with
                // 16dp top plus 24dp bottom padding around a subtitle.
                Spacer(modifier = Modifier.height(32.dp))
            }

            if (showConnectButton) {
                Button(
                    Modifier.padding(bottom = 12.dp).semanticsText("connectMoreAccountsButton"),
                    connectButtonText,
                    ButtonSize.Large,
                    ButtonType.outline,
                    true,
                    onClick = onConnectClick
                )
            }

            if (showUploadButton) {
                Button(
                    Modifier.semanticsText("uploadDocumentsButton"),
                    uploadButtonText,
                    ButtonSize.Large,
                    ButtonType.outline,
                    true,
                    onClick = onUploadClick
                )
            }

            // This spacer takes the 55% share of free space, which pushes the done button to the
            // bottom of the column.
            Spacer(modifier = Modifier.weight(0.55f))

            if (showBackButton) {
                // The done button is primary only when it is the sole action. With
                // showConnectButton and showUploadButton both false it is primary, and if either
                // one is shown it becomes tertiary.
                val type = if (!showConnectButton && !showUploadButton) {
                    ButtonType.primary
                } else {
                    ButtonType.tertiary
                }

                Button(
                    Modifier.fillMaxWidth().semanticsText("doneButton"),
                    doneButtonText,
                    ButtonSize.Large,
                    type,
                    true,
                    onClick = onDoneClick
                )
            }
        }
    }
}
