/*
 * Builds the user profile screen in two layers. UserProfileScreen collects the view model's flows
 * for the status card, the status text state, the account items, the selected documents item and
 * the loading flag. It starts two launched effects, picks the title string and remembers a card
 * click callback, then hands everything to UserProfileContent. UserProfileContent keeps one lazy
 * list state and fills Screen with a top bar and a list body that share it. Both functions
 * register a restart lambda built from their own arguments, so the composer can rerun them on
 * their own.
 */
package com.belsaro.ui.features.userprofile

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.belsaro.BelsaroStringIds
import com.belsaro.ui.components.AnalysisStatus
import com.belsaro.ui.components.Screen
import com.belsaro.ui.global.models.Resource
import com.belsaro.ui.global.models.UiString

public fun UserProfileScreen(
    viewModel: UserProfileViewModel,
    openAccountStatusScreen: (String) -> Unit,
    onCardButtonClick: (status: AnalysisStatus) -> Unit,
    onUploadDocumentsClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composer: Composer = composer.startRestartGroup(-1119852052)
    if (isTraceInProgress()) traceEventStart(
        -1119852052,
        changed,
        -1,
        "com.belsaro.ui.features.userprofile.UserProfileScreen (UserProfileScreen.kt:69)"
    )
    // Each collectAsState call starts from null and recomposes this function whenever its flow
    // emits.
    val statusCard: UserProfileStatusCard = viewModel.statusCard.collectAsState(null, composer, 8, 1).value
    val uiState: UserProfileState = viewModel.screen.collectAsState(null, composer, 8, 1).value
    val documents: List<UserProfileAccountItem> = viewModel.items.collectAsState(null, composer, 8, 1).value
    // Keyed only on viewModel, so TrackEmploymentHistoryCoroutine runs once per view model. It is
    // cancelled and relaunched only if a different view model is passed.
    LaunchedEffect(viewModel, TrackEmploymentHistoryCoroutine(viewModel, null), composer, 72)
    // Keyed on uiState and documents, so AddFileAction is cancelled and relaunched every time
    // either value changes.
    LaunchedEffect(uiState, documents, AddFileAction(viewModel, null), composer, 576)
    // hasLinkedAccounts is read as a plain property, not a collected flow. The title therefore
    // updates only when something else recomposes this function.
    val titleText: Resource =
        if (viewModel.hasLinkedAccounts) Resource(BelsaroStringIds.profileTitleWithAccounts, emptyList()) else Resource(BelsaroStringIds.profileTitle, emptyList())
    val documentsItem: DocumentsItem = viewModel.selectedItem.collectAsState(null, composer, 8, 1).value
    val isLoading: Boolean = viewModel.isLoading.collectAsState(null, composer, 8, 1).value
    composer.startReplaceableGroup(-461363818)
    // The remembered card click callback is rebuilt when the callback instance or the status card changes
    val invalid: Boolean =
        ((changed and 0x380) xor 0x180) > 256 && composer.changedInstance(onCardButtonClick) || (changed and 0x180) == 256
    // The infix or does not short-circuit, so composer.changed(statusCard) runs on every pass even
    // when invalid is already true. This keeps the composer's comparison slots in the same order
    // each time.
    val cardInvalid: Boolean = composer.changed(statusCard) or invalid
    var it: Any? = composer.rememberedValue()
    if (cardInvalid || it == Composer.Empty) {
        it = CardButtonClickLambda(onCardButtonClick, statusCard)
        composer.updateRememberedValue(it)
    }
    @Suppress("UNCHECKED_CAST")
    val onStatusCardButtonClick = it as () -> Unit
    composer.endReplaceableGroup()
    // After the shift, the mask 0x380000 keeps changed bits 0x70 and the mask 0xE000000 keeps bits
    // 0x1C00; 0x1000 is always added. For example, changed = 0x10 gives 0x80000 or 0x1000 =
    // 0x81000.
    val shiftedChanged = changed shl 15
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
        composer = composer,
        changed = (0x380000 and shiftedChanged) or 0x1000 or (shiftedChanged and 0xe000000)
    )
    if (isTraceInProgress()) traceEventEnd()
    // endRestartGroup returns null when nothing read here can trigger a recomposition. In that
    // case no restart lambda is registered.
    val restartScope: ScopeUpdateScope = composer.endRestartGroup() ?: return
    // The four original arguments and the unshifted changed value are captured for later reruns of
    // this function.
    restartScope.updateScope(
        UserProfileRestartLambda(
            viewModel,
            openAccountStatusScreen,
            onCardButtonClick,
            onUploadDocumentsClick,
            changed
        )
    )
}

public fun UserProfileContent(
    titleText: UiString,
    uiState: UserProfileState,
    statusCard: UserProfileStatusCard,
    documents: List<UserProfileAccountItem>,
    documentsItem: DocumentsItem,
    isLoading: Boolean,
    onOpenAccountStatus: (String) -> Unit,
    onCardButtonClick: () -> Unit,
    onUploadDocumentsClick: () -> Unit,
    composer: Composer,
    changed: Int
) {
    val composer: Composer = composer.startRestartGroup(-1895530244)
    if (isTraceInProgress()) traceEventStart(
        -1895530244,
        changed,
        -1,
        "com.belsaro.ui.features.userprofile.UserProfileScreen (UserProfileScreen.kt:103)"
    )
    // The list state is remembered here, above Screen, so the top bar and the list body observe
    // the same scroll position. It starts at item 0 with offset 0.
    val lazyListState: LazyListState = rememberLazyListState(0, 0, composer, 0, 3)
    // composableLambda ties each body to a fixed key in this composer. The top bar and list body
    // therefore keep their slot identity across recompositions, even though new UserProfileTopBar
    // and UserProfileListContent objects are built each time.
    Screen(
        composableLambda(composer, 587585955, true, UserProfileTopBar(lazyListState)),
        null,
        composableLambda(
            composer,
            1144948074,
            true,
            UserProfileListContent(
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
            )
        ),
        composer,
        390,
        2
    )
    if (isTraceInProgress()) traceEventEnd()
    // When a scope exists, all ten arguments and changed are captured in UserProfileScreenLambda
    // so this function can be rerun alone.
    val restartScope: ScopeUpdateScope = composer.endRestartGroup() ?: return
    restartScope.updateScope(
        UserProfileScreenLambda(
            titleText,
            uiState,
            statusCard,
            documents,
            documentsItem,
            isLoading,
            onOpenAccountStatus,
            onCardButtonClick,
            onUploadDocumentsClick,
            changed
        )
    )
}
