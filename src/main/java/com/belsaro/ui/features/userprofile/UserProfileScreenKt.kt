package com.belsaro.ui.features.userprofile

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.AnalysisStatus
import com.belsaro.ui.components.Screen
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.UiString

/**
 * Collects the view model's flows as state and passes them to UserProfileContent. It also
 * remembers the card click handler across recompositions.
 */
@Composable
internal fun UserProfileScreen(
    viewModel: UserProfileViewModel,
    openAccountStatusScreen: (String) -> Unit,
    onCardButtonClick: (status: AnalysisStatus?) -> Unit,
    onUploadDocumentsClick: () -> Unit,
) {
    val statusCard: UserProfileStatusCard? = viewModel.statusCard.collectAsState().value
    val uiState: UserProfileState = viewModel.screen.collectAsState().value
    val documents: List<UserProfileAccountItem> = viewModel.items.collectAsState().value
    // The only key is viewModel, so this coroutine restarts only when the view model instance
    // changes.
    LaunchedEffect(viewModel) { TrackEmploymentHistoryCoroutine(viewModel)() }
    // A change to uiState or documents cancels the running effect and starts a new one.
    LaunchedEffect(uiState, documents) { TrackProfileAnalytics(viewModel)(this) }
    // hasLinkedAccounts is read directly rather than collected, so the title changes only when
    // something else recomposes this function.
    val titleText: Resource =
        if (viewModel.hasLinkedAccounts) Resource(BelsaroStringIds.profileTitleWithAccounts, emptyList()) else Resource(BelsaroStringIds.profileTitle, emptyList())
    val documentsItem: DocumentsItem? = viewModel.selectedItem.collectAsState().value
    val isLoading: Boolean = viewModel.isLoading.collectAsState().value
    // The remembered card click callback is rebuilt when the callback instance or the status card changes
    val onStatusCardButtonClick = remember(onCardButtonClick, statusCard) { DetailsClickAction(onCardButtonClick, statusCard) }
    UserProfileContent(
        titleText = titleText,
        uiState = uiState,
        statusCard = statusCard,
        documents = documents,
        documentsItem = documentsItem,
        isLoading = isLoading,
        onOpenAccountStatus = openAccountStatusScreen,
        onCardButtonClick = onStatusCardButtonClick,
        onUploadDocumentsClick = onUploadDocumentsClick,
    )
}

/**
 * Stateless layout. The top bar and the list content share one LazyListState inside Screen.
 */
@Composable
internal fun UserProfileContent(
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
    // The scroll state is remembered in this group, so it survives recomposition but is lost when
    // the group leaves composition.
    val lazyListState: LazyListState = rememberLazyListState()
    Screen(
        topBar = CloseButtonContent(lazyListState),
        content = {
            Box {
            UserProfileScreenContent2(
                isLoading,
                statusCard,
                lazyListState,
                documents,
                documentsItem,
                titleText,
                uiState,
                onOpenAccountStatus,
                onUploadDocumentsClick,
                onCardButtonClick
            )(this)
            }
        },
    )
}
