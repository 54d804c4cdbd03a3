package com.belsaro.ui.features.connection.authentication.login

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroStringIds
import com.belsaro.data.network.responses.ListResponse.DataPartner
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.LinkItemHeader
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.Screen
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.utils.isAuthFlowRequired
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import com.belsaro.ui.components.TimedLoader
import com.belsaro.ui.components.bottomsheet.progressinterruption.ProgressInterruptionBottomSheet
import com.belsaro.ui.features.common.OptionPickerState
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.caption
import com.belsaro.ui.utils.BackHandler
import com.belsaro.ui.utils.paddingBottomWhenKeyboardClosed

/**
 * Entry point for the user verification screen.
 */
@Composable
internal fun UserVerificationScreen(
    viewModel: LoginViewModel,
    authFormState: LoginFormStore,
    optionPickerState: OptionPickerState,
    handleCountryFlagClick: () -> Unit,
    handleOptionSelectorClick: () -> Unit,
    handleRadioSelectorClick: () -> Unit,
    onConnect: () -> Unit,
) {
    // Runs LoginRefreshAction on first composition and restarts it only when a different viewModel
    // instance is passed in.
    LaunchedEffect(viewModel) { LoginRefreshAction(viewModel)() }

    // The cast throws if this screen is composed under any context other than BelsaroMainActivity.
    val mainActivity = LocalContext.current as BelsaroMainActivity

    // Remembered so the same loader survives recomposition.
    val authLoader = remember { TimedLoader() }

    // One scroll state is shared by the body and the top bar, so both act on the same scroll
    // position.
    val verifyScroll = rememberScrollState()

    // Reading the collected value here recomposes the screen on every loading change.
    val isLoading = viewModel.isLoading.collectAsState().value

    // In a required auth flow the interruption sheet is shown; otherwise back goes straight to the
    // activity dismiss action.
    if (isAuthFlowRequired(viewModel.appState.config)) {
        ProgressInterruptionBottomSheet(
            state = viewModel.progressInterruptionBottomSheetState,
            trackOriginScreen = TrackScreenRef(viewModel),
            onReturnToSearch = NavigationEventHandler(viewModel, mainActivity),
        )
    } else {
        BackHandler(onBack = MainActivityDismissAction(mainActivity))
    }

    Screen(
        topBar = { NavigationBar(viewModel.uiConfig, verifyScroll.value) },
        loader = authLoader,
    ) {
        // A change in loading crossfades the content over 150 ms.
        Crossfade(targetState = isLoading, animationSpec = tween(150), label = "screen_content") { loading ->
            if (loading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            } else {
                val uiStrings = viewModel.uiStrings.collectAsState().value
                // Keyed on the view model, so the form is built once per view model from the
                // option labels seen at that moment.
                LaunchedEffect(viewModel) { loadVerificationForm(authFormState, viewModel, uiStrings) }
                // A missing selected partner throws IllegalStateException instead of rendering the
                // form.
                val selectedPartner = checkNotNull(viewModel.selectedPartner.collectAsState().value)
                UserVerificationScreenContent(
                    verifyScroll,
                    selectedPartner,
                    viewModel.query.collectAsState().value,
                    viewModel.searchTerm.collectAsState().value,
                    authFormState.allFieldsValid.collectAsState().value,
                    onConnect,
                ) { modifier, scrollAnchor ->
                    AuthForm(
                        modifier, authFormState, optionPickerState, handleCountryFlagClick,
                        handleOptionSelectorClick, handleRadioSelectorClick, scrollAnchor,
                    )
                }
            }
        }
    }
}

/**
 * Builds the verification form of [viewModel]'s selected partner: its first login-help form's
 * fields, with the phone and e-mail option labels; values kept for a retry are put back.
 */
internal fun loadVerificationForm(store: LoginFormStore, viewModel: LoginViewModel, uiStrings: Map<String, UiString>) {
    val appState = viewModel.appState
    val item = checkNotNull(viewModel.selectedPartner.value)
    store.linkItem = item
    store.fieldOptionsById = uiStrings
    appState.retryRequest?.let { store.applyLinkUpdate(it) }
    val fields = checkNotNull(item.getFirstLoginHelpForm()).fields.toList().sortedWith(ResponseItemComparator())
    store.updateFieldSchema(appState.countryCode, null, fields)
}

/**
 * Scrollable body of the user verification screen with the connect button below it.
 */
@Composable
internal fun UserVerificationScreenContent(
    scrollState: ScrollState,
    linkItem: DataPartner,
    title: String,
    consentText: String,
    enabled: Boolean,
    onConnect: () -> Unit,
    authForm: @Composable (Modifier, Pair<*, *>) -> Unit,
) {
    // Scope tied to this composition; the field callback uses it with the scroll state, and it is
    // cancelled when the content leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // Bottom padding is 12dp always, plus 8dp more only while the keyboard is closed.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(bottom = 12.dp)
            .paddingBottomWhenKeyboardClosed(8.dp),
    ) {
        // weight(1f) gives this column the leftover height, so only it scrolls and the button
        // stays pinned below.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(scrollState)
                .padding(
                    horizontal = 24.dp
                ),
        ) {
            // The hint is optional; with no hint, no hint icon is passed.
            LinkItemHeader(
                modifier = Modifier.fillMaxWidth(),
                itemLogo = LinkItemIcon(linkItem.logoUrl, linkItem.name),
                partnerLogo = linkItem.hint?.let { hint ->
                    LinkItemIcon(hint.logoUrl, hint.keyLabel)
                },
                title = title,
            )
            // The form is told which fields it shows and how to scroll to them
            authForm(
                Modifier.padding(top = 24.dp),
                Pair(
                    listOf("email", "phone"),
                    ScopeLaunchAction(
                        coroutineScope,
                        scrollState,
                    ),
                ),
            )

            Text(
                modifier = Modifier.padding(top = 24.dp),
                text = consentText,
                style = caption,
                color = ThemeColors.textSecondary,
            )
            Spacer(modifier = Modifier.height(32.dp))

        }
        // Kept outside the scrolling column, so the connect button stays visible however far the
        // form scrolls.
        Button(
            modifier = Modifier
                .padding(horizontal = 24.dp)
                .fillMaxWidth(),
            text = stringResource(BelsaroStringIds.connect),
            type = ButtonType.primary,
            size = ButtonSize.Large,
            primary = enabled,
            onClick = onConnect,
        )
    }
}
