/*
 * Shows the user profile: UserProfileScreen collects the view model's flows (status card, screen
 * state, account items, selected documents item, loading flag) and passes them as plain values to
 * UserProfileContent, which puts a top bar over a Box that holds the screen body.
 * UserProfileListContent lays out the header, the account rows and an optional documents row in a
 * LazyColumn. AccountDetailsContent draws the status card over a strip in the header colour. A
 * single LazyListState is created in UserProfileContent and shared by the top bar and the body, so
 * the bar can follow the list's scroll. Analytics run as effects beside the composition rather
 * than in click handlers.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroStringIds
import com.belsaro.DrawableResources
import com.belsaro.ui.components.AccountCard
import com.belsaro.ui.components.AnalysisStatus
import com.belsaro.ui.components.ButtonMode
import com.belsaro.ui.components.LinkItemIcon
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.Screen
import com.belsaro.ui.components.StatusCard
import com.belsaro.ui.components.scrollPosition
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.UiString
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.utils.NavIcon
import com.belsaro.ui.utils.clickable as noRippleClickable

// The user profile screen in source form. UserProfileScreenKt.kt and the restart and content
// lambdas beside it (UserProfileScreenLambda, UserProfileScreenContent, UserProfileFragmentContentLambda,
// CloseButtonContent, UserProfileListContent, LazyListContentBuilder, DocumentsListItemContent,
// StatusCardItem, AccountDetailsContent, EmploymentHistoryPlaceholder) are its compiled form.

@Composable
internal fun UserProfileScreen(
    viewModel: UserProfileViewModel,
    openAccountStatusScreen: (String) -> Unit,
    onCardButtonClick: (status: AnalysisStatus?) -> Unit,
    onUploadDocumentsClick: () -> Unit,
) {
    // Each collectAsState call subscribes this composable, so a new value from any of these flows
    // recomposes the whole function and passes fresh values down.
    val statusCard = viewModel.statusCard.collectAsState().value
    val uiState = viewModel.screen.collectAsState().value
    val documents = viewModel.items.collectAsState().value
    // Keyed on the view model only, so loading and polling start once per view model.
    LaunchedEffect(viewModel) { TrackEmploymentHistoryCoroutine(viewModel)() }
    // The effect is keyed on uiState and documents, so it is cancelled and relaunched each time
    // either changes. Profile analytics therefore run again for every new screen state or item
    // list, not just once.
    LaunchedEffect(uiState, documents) { TrackProfileAnalytics(viewModel)(this) }
    val titleText =
        if (viewModel.hasLinkedAccounts) Resource(BelsaroStringIds.profileTitleWithAccounts) else Resource(BelsaroStringIds.profileTitle)
    val documentsItem = viewModel.selectedItem.collectAsState().value
    val isLoading = viewModel.isLoading.collectAsState().value
    // The action is remembered with both the callback and the card as keys. A new status card
    // builds a new DetailsClickAction, so a tap never reports the status of a card that has been
    // replaced.
    val onStatusCardButtonClick = remember(onCardButtonClick, statusCard) { DetailsClickAction(onCardButtonClick, statusCard) }
    UserProfileContent(
        titleText, uiState, statusCard, documents, documentsItem, isLoading,
        openAccountStatusScreen, onStatusCardButtonClick, onUploadDocumentsClick,
    )
}

@Composable
private fun UserProfileContent(
    titleText: UiString,
    uiState: UserProfileState,
    statusCard: UserProfileStatusCard?,
    documents: List<UserProfileAccountItem>,
    documentsItem: DocumentsItem?,
    isLoading: Boolean,
    onOpenAccountStatus: (String) -> Unit,
    onCardButtonClick: () -> Unit,
    onUploadDocumentsClick: () -> Unit,
) {
    // The state is created here rather than inside the list, because the top bar and the list
    // content must read the same scroll position.
    val lazyListState = rememberLazyListState()
    Screen(topBar = { UserProfileTopBar(lazyListState) }) {
        Box {
            // The content function is built with all state and callbacks, then invoked with the
            // Box's scope (this), so whatever it emits is placed inside this Box.
            UserProfileScreenContent2(
                isLoading, statusCard, lazyListState, documents, documentsItem, titleText, uiState,
                onOpenAccountStatus, onUploadDocumentsClick, onCardButtonClick
            )(this)
        }
    }
}

@Composable
private fun UserProfileTopBar(listState: LazyListState) {
    // The icon is always CLOSE here. The bar's second argument comes from the shared list state,
    // so the bar updates as the list scrolls.
    NavigationBar(NavIcon.CLOSE, listState.scrollPosition(0))
}

/**
 * The list in this order: header, one row per account item, then the documents row only when
 * actions is non-null. Its bottom padding leaves room for the status card plus a fixed gap.
 */
@Composable
internal fun UserProfileListContent(
    listState: LazyListState,
    listPaddingBottom: State<Dp>,
    items: List<UserProfileAccountItem>,
    actions: DocumentsItem?,
    statusSource: UserProfileState,
    titleSource: UiString,
    onItemClick: (String) -> Unit,
    onAddClick: () -> Unit,
) {
    // The bottom padding adds 24dp to the status card's reported height. For example, a
    // listPaddingBottom of 120dp gives 144dp, so the last row can scroll clear of the card.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(start = 20.dp, end = 20.dp, bottom = listPaddingBottom.value + 24.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        // The header uses a fixed key, so it keeps its identity when account rows are added or
        // removed around it.
        item(key = "header") { UserProfileHeaderItemContent(titleSource, statusSource)(this) }
        // Rows are keyed by accountId, which must differ from "header" and "documents_item".
        items(items, key = { it.accountId }) { item ->
            // Clicks are disabled while the item is loading, and draw no ripple.
            val onClick = remember(onItemClick, item) { ItemClickInvoker(onItemClick, item) }
            AccountCard(
                modifier = Modifier.fillMaxWidth().clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = !item.isLoading,
                    onClick = onClick,
                ),
                state = item.state,
                icon = item.icon,
                title = item.linkItemName,
                subtitle = item.details?.formatString(),
                loading = item.isLoading,
            )
        }
        if (actions != null) {
            item(key = "documents_item") {
                // The documents row is always in NORMAL state and has no loading flag, so it stays
                // clickable while account rows are loading.
                AccountCard(
                    modifier = Modifier.fillMaxWidth().noRippleClickable(onAddClick),
                    state = ButtonMode.NORMAL,
                    icon = LinkItemIcon(DrawableResources.documentsIcon, true),
                    title = stringResource(BelsaroStringIds.documentsTitle),
                    subtitle = actions.subtitle?.formatString(),
                )
            }
        }
    }
}

/**
 * The status card over a 34dp strip in the header colour. A null card draws nothing. The main
 * button reports the card's status, the hint button (documents) uploads documents.
 */
@Composable
internal fun AnimatedContentScope.AccountDetailsContent(
    card: UserProfileStatusCard?,
    onAddClick: () -> Unit,
    onSearchClick: () -> Unit,
) {
    // The early return emits nothing, so a null card takes no layout space at all.
    if (card == null) return
    Box(contentAlignment = Alignment.TopCenter) {
        // The strip is drawn first, so the card, aligned top-centre in the same Box, sits over it
        // and its top 34dp lies on the header colour.
        Box(Modifier.fillMaxWidth().height(34.dp).background(ThemeColors.HeaderBackground))
        // The 24dp bottom padding leaves a gap below the card. The main button calls onSearchClick
        // and the hint calls onAddClick, matching the parameter order the caller passes in.
        StatusCard(
            modifier = Modifier.padding(bottom = 24.dp),
            state = card.state,
            title = card.title.formatString(),
            highlightText = card.highlightedText,
            subtitle = card.subtitle?.formatString(),
            buttonText = card.buttonText.formatString(),
            onButtonClick = onSearchClick,
            hintText = card.docUploadButtonText?.formatString(),
            onHintClick = onAddClick,
        )
    }
}
