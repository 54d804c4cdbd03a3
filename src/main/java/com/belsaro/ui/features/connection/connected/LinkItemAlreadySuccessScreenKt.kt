/*
 * Builds the success screen for a linked item, which shows either a centred success message or an
 * employment-history table, depending on the view model's state. The public composable connects
 * the view model to the UI. It fires screen tracking, turns each open-connecting event into a
 * callback, hosts the revoke-access and DDS-issue bottom sheets, and then passes plain values and
 * method references to a private stateless overload. That overload draws a top bar, the content
 * for the current state, and a footer with an optional DDS update button above the revoke link.
 * Both content composables extend ColumnScope so they can use weight to push that footer to the
 * bottom.
 */
package com.belsaro.ui.features.connection.connected

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroStringIds
import com.belsaro.R
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.LinkItemLogo
import com.belsaro.ui.components.Screen
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.bottomsheet.revokeaccess.RevokeAccessBottomSheet
import com.belsaro.ui.features.search.DdsIssueBottomSheet
import com.belsaro.ui.theme.bodyLarge
import com.belsaro.ui.theme.labelLarge
import com.belsaro.ui.theme.titleMedium
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.semanticsText

/**
 * Screen to show successful connections.
 *
 * @param viewModel The [LinkItemAlreadySuccessViewModel]
 * @param navAction The [NavIcon] to render in the toolbar.
 * @param openConnecting Callback for when to route to the Connecting flow.
 */
@Composable
@Suppress("detekt:LongParameterList")
internal fun LinkItemAlreadySuccessScreen(
    viewModel: LinkItemAlreadySuccessViewModel,
    navAction: NavIcon,
    openConnecting: () -> Unit,
    onAccessRevoked: () -> Unit,
    onUploadDocuments: () -> Unit
) {
    // Keyed on viewModel, so tracking runs once when the screen enters composition and runs again
    // only if a different view model instance is passed in; ordinary recomposition does not repeat
    // it.
    LaunchedEffect(viewModel) {
        viewModel.trackScreenShown()
    }
    // This needs its own effect because collect suspends while the flow is active, so any code
    // placed after it in the same block would not run until collection ended. The collection is
    // cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.openConnectingEvents.collect { openConnecting() }
    }

    // The revoke button below only calls onRevokeAccessClick. The actual revokeAccess call is
    // wired to the sheet's confirm action, and the caller's onAccessRevoked callback is handed on
    // to the sheet.
    RevokeAccessBottomSheet(
        state = viewModel.revokeAccessSheetState,
        trackOriginScreen = viewModel::trackRevokeAccessSheet,
        onRevokeAccessConfirmClick = viewModel::revokeAccess,
        onAccessRevoked = onAccessRevoked
    )

    // This sheet gets only its state and a tracking reference, so this screen gives it no action
    // callbacks.
    DdsIssueBottomSheet(
        state = viewModel.ddsIssueSheetState,
        trackOriginScreen = viewModel::trackDdsIssueSheet
    )

    // Reads every value the layout needs from the view model, so the overload below works only
    // with plain data and lambdas.
    LinkItemAlreadySuccessScreen(
        navAction = navAction,
        state = viewModel.state,
        title = viewModel.title,
        linkItem = viewModel.linkItem,
        showDdsUpdate = viewModel.showDdsUpdate,
        onDdsUpdateClick = viewModel::onDdsUpdateClick,
        onRevokeAccessClick = viewModel::onRevokeAccessClick,
        onUploadDocuments = onUploadDocuments
    )
}

@Composable
private fun LinkItemAlreadySuccessScreen(
    navAction: NavIcon,
    state: ConnectedScreenBase,
    title: String,
    linkItem: LinkItemIcon,
    showDdsUpdate: Boolean,
    onDdsUpdateClick: () -> Unit,
    onRevokeAccessClick: () -> Unit,
    onUploadDocuments: () -> Unit,
) {
    Screen(
        topBar = { NavigationBar(action = navAction) },
        content = { Column(
            modifier = Modifier.padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Used as a statement, this when renders nothing for any ConnectedScreenBase that is
            // neither DefaultState nor EmploymentHistory, and the footer below still appears in
            // that case.
            when (state) {
                is DefaultState -> DefaultContent(
                    title = title,
                    linkItem = linkItem,
                    uiState = state,
                    onUploadDocuments = onUploadDocuments
                )
                is EmploymentHistory -> EmploymentHistoryContent(
                    title = title,
                    linkItem = linkItem,
                    employmentHistory = state
                )
            }

            // The footer comes after the state content, and each content variant ends with a
            // weight(1f) element that takes the free height, which keeps this footer at the bottom
            // of the screen.
            Column(modifier = Modifier.padding(bottom = 20.dp)) {
                // When showDdsUpdate is false, the revoke link is the only item in the footer.
                if (showDdsUpdate) {
                    DdsUpdateBanner(onClick = onDdsUpdateClick)
                }

                RevokeAccessButton(onClick = onRevokeAccessClick)
            }
        } }
    )
}

/**
 * The 12dp bottom padding separates this button from the revoke button.
 */
@Composable
private fun DdsUpdateBanner(onClick: () -> Unit) {
    // The "ddsUpdateButton" semantics tag gives tests a stable handle on this button.
    Button(
        modifier = Modifier.padding(bottom = 12.dp).fillMaxWidth().semanticsText("ddsUpdateButton"),
        text = stringResource(BelsaroStringIds.ddsUpdateButtonLabel),
        size = ButtonSize.Large,
        type = ButtonType.primary,
        enabled = true,
        onClick = onClick,
    )
}

/**
 * The revoke button is always shown as a link.
 */
@Composable
private fun RevokeAccessButton(onClick: () -> Unit) {
    Button(
        modifier = Modifier.fillMaxWidth().semanticsText("revokeAccessButton"),
        text = stringResource(BelsaroStringIds.revokeAccessButtonLabel),
        size = ButtonSize.Large,
        type = ButtonType.link,
        enabled = true,
        onClick = onClick,
    )
}

@Composable
private fun ColumnScope.DefaultContent(
    title: String,
    linkItem: LinkItemIcon,
    uiState: DefaultState,
    onUploadDocuments: () -> Unit
) {
    // weight(1f) fills whatever height the footer leaves. With BiasAlignment, a vertical bias of
    // -1 means top and 1 means bottom, and the content's top sits at free/2 × (1 + bias). For
    // 200dp of free space, that is 100 × 0.91 = 91dp instead of the centred 100dp.
    Box(
        modifier = Modifier.weight(1f),
        // Slightly above the vertical center
        contentAlignment = BiasAlignment(0f, -0.09f)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            LinkItemLogo(
                size = 62.dp,
                icon = linkItem
            )
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 16.dp)
                    .semanticsText("successTitle"),
                style = titleMedium,
                color = ThemeColors.textPrimary,
                textAlign = TextAlign.Center
            )

            // The description is formatted here at composition time, not stored as a ready-made
            // string.
            Text(
                text = uiState.description.formatString(),
                modifier = Modifier
                    .padding(top = 12.dp)
                    .semanticsText("successTextView"),
                style = bodyLarge,
                color = ThemeColors.textSecondary,
                textAlign = TextAlign.Center
            )

            // The upload button appears only when the state asks for it, and its label comes from
            // the state rather than from a string resource.
            if (uiState.showUploadButton) {
                Button(
                    modifier = Modifier
                        .padding(top = 32.dp)
                        .semanticsText("uploadDocumentsButton"),
                    text = uiState.uploadButtonText,
                    size = ButtonSize.Large,
                    type = ButtonType.primary,
                    enabled = true,
                    onClick = onUploadDocuments
                )
            }
        }
    }
}

@Composable
private fun ColumnScope.EmploymentHistoryContent(
    title: String,
    linkItem: LinkItemIcon,
    employmentHistory: EmploymentHistory
) {
    // Unlike the default branch, this layout is top-aligned: the logo, title and table stack from
    // the top, and only the trailing Spacer takes the free height.
    LinkItemLogo(
        modifier = Modifier.padding(top = 16.dp),
        icon = linkItem
    )

    Text(
        modifier = Modifier
            .padding(top = 12.dp)
            .semanticsText("title_label"),
        text = title,
        style = titleMedium,
        color = ThemeColors.textPrimary
    )

    // Modifier order matters here. clip comes before background so the tint gets rounded corners,
    // and the horizontal padding comes after background so the rows are inset inside the tinted
    // card instead of outside it.
    Column(
        modifier = Modifier
            .padding(top = 24.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(10.dp))
            .background(ThemeColors.backgroundSecondary)
            .padding(horizontal = 20.dp)
            .semanticsText("eh_status")
    ) {
        EhDetailsRow(
            label = stringResource(id = R.string.start_date),
            info = employmentHistory.startDate,
            tagSemantics = "start_date_label"
        )

        // A 1dp full-width divider drawn with the divider colour separates the two rows.
        Box(
            modifier = Modifier
                .height(1.dp)
                .fillMaxWidth()
                .background(ThemeColors.divider)
        )

        EhDetailsRow(
            label = stringResource(id = R.string.termination_date),
            info = employmentHistory.terminationDate,
            tagSemantics = "termination_date_label"
        )
    }

    // Takes the remaining height of the outer Column so the footer stays at the bottom, just as
    // the weighted Box does in the default branch.
    Spacer(modifier = Modifier.weight(1f))
}

/**
 * Gets the provided [info] in a [Row] with:
 * - [label] on the start.
 * - [info] on the end.
 */
@Composable
private fun EhDetailsRow(
    label: String,
    info: String,
    tagSemantics: String,
) {
    // Each row has a fixed 56dp height with both texts vertically centred, and SpaceBetween pushes
    // the label to the start and the value to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Text(
            text = label,
            style = labelLarge,
            color = ThemeColors.textTertiary
        )
        // Only the value carries a semantics tag, so tests can read the date without matching the
        // label text.
        Text(
            text = info,
            modifier = Modifier
                .semanticsText(tagSemantics),
            style = labelLarge,
            color = ThemeColors.textPrimary
        )
    }
}
