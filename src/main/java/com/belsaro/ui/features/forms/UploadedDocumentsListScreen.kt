package com.belsaro.ui.features.forms

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belsaro.BelsaroMainActivity
import com.belsaro.BelsaroStringIds
import com.belsaro.R
import com.belsaro.ui.components.BigSpinner
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.ConsentClickableText
import com.belsaro.ui.components.ConsentClickableTextConfig
import com.belsaro.ui.components.Screen
import com.belsaro.ui.components.bottomsheet.BottomSheet
import com.belsaro.ui.components.bottomsheet.BottomSheetState
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.titleSmall
import com.belsaro.ui.utils.BackHandler
import com.belsaro.ui.utils.semanticsText

// The uploaded-documents list in source form. Its compiled pieces (trace strings name
// UploadedDocumentsListScreen.kt) stay out of the build: the restart lambda UploadedDocumentsContent,
// the spinner-or-list content UploadedDocumentsAnimatedContentLambda / UploadedDocumentsListScreenContent,
// the list FormListBuilder with its header UploadedDocumentsHeader, footers UploadedDocumentItemLambda /
// UploadedDocumentsListItemLambda (held by UploadStateComposables), and the delete-all sheet
// UploadedDocumentsDeleteAllSheet (its content DeleteAllDocumentsSheetContent is built).

/**
 * The user's uploaded documents by section, each with its status. A tap on an available document
 * opens its preview ([navigateToDocUpload]); a failed one is uploaded again; the delete icon of one
 * that is not available removes it. "Upload more" asks for the document type (DocUploadTypeSelectionSheet),
 * then the source (FormsFileSourcePickerBottomSheet, launched by [screenTracker]); the confirmed file is
 * uploaded under that type when the list shows again.
 * "Delete all" asks first, removes every document, then goes on ([navigateToDocumentsAction]).
 */
@Composable
internal fun UploadedDocumentsListScreen(
    sdkState: FormFilesViewModel,
    screenTracker: DocUploadLauncher,
    navigateToDocUpload: () -> Unit,
    navigateToDocumentsAction: () -> Unit,
) {
    val isLoading by sdkState.isSubmittingFlow.collectAsState()
    val isDeletingAll by sdkState.isDeletingAllFlow.collectAsState()
    val sections by sdkState.documentsFlow.collectAsState()
    val canAddMore by sdkState.canAddMoreFlow.collectAsState()
    val lazyListState = rememberLazyListState()
    // On every (re)opening: tracks the screen and uploads the file a confirmed pick left waiting.
    LaunchedEffect(sdkState) { UploadPendingFileCoroutine(sdkState) }
    // Back, the system's or the top bar's icon (which presses it): BACK drops failed uploads and leaves, CLOSE
    // closes the link.
    BackHandler(FormsBackPressHandler(sdkState, LocalContext.current as BelsaroMainActivity))

    UploadedDocumentsDeleteAllSheet(
        sdkState.uploadedDocumentsDeleteAllSheetState,
        TrackScreenRef(sdkState),
        RemoveAllDocumentsClickLambda(isDeletingAll, sdkState, navigateToDocumentsAction),
    )
    val removeFile = FileRemovalAction(sdkState)
    DocUploadTypeSelectionSheet(sdkState.docUploadTypeSelectionSheetState, OnDocSelectedHandler(sdkState), TrackScreenRef(sdkState))
    FormsFileSourcePickerBottomSheet(sdkState.formsFileSourcePickerBottomSheetState, { source -> screenTracker.launchSource(source) }, TrackScreenRef(sdkState))
    FormsDeleteDocumentBottomSheet(sdkState.formsDeleteDocumentBottomSheetState) { removeFile() }

    Screen(
        topBar = {
            UploadedDocumentsListContent2(sdkState.hasConsent, lazyListState, sections.isEmpty()) {
                sdkState.uploadedDocumentsDeleteAllSheetState.state.value = BottomSheetState.VISIBLE
            }()
        },
    ) {
        Box {
            AnimatedContent(targetState = isLoading || isDeletingAll, transitionSpec = FadeTransitionSpec, label = "screen_content") { loading ->
                if (loading) {
                    BigSpinner(Modifier.fillMaxWidth())
                } else {
                    val onItemClick = FileItemClickLambda(sdkState, navigateToDocUpload)
                    val onItemDelete = FileUploadCallback(sdkState)
                    val onItemRetry = FailedUploadRetryHandler(sdkState)
                    LazyColumn(state = lazyListState) {
                        item(key = "header") { UploadedDocumentsTitle() }
                        sections.forEachIndexed { i, section ->
                            item { UploadedDocumentItemContent(i, section)(this) }
                            items(section.items.size) { index ->
                                FormItemsIndexedContent(section.items, section, onItemClick, onItemDelete, onItemRetry)(this, index)
                            }
                        }
                        if (canAddMore) {
                            item(key = "footer_add_button") {
                                UploadedDocumentsButton(sdkState.consentState, ShowDocumentTypeSheetRef(sdkState))
                            }
                        } else {
                            item(key = "footer_no_more") { MaxItemsReachedText() }
                        }
                    }
                }
            }
        }
    }
}

/** The list's header: the screen title. */
@Composable
private fun UploadedDocumentsTitle() {
    Text(
        text = stringResource(BelsaroStringIds.uploadedDocumentsTitle),
        modifier = Modifier.padding(top = 8.dp, bottom = 24.dp).padding(horizontal = 20.dp).fillMaxWidth(),
        color = ThemeColors.textPrimary,
        style = titleSmall,
    )
}

/** The list's footer while more documents may be added: the "upload more" button and the consent text under it. */
@Composable
private fun UploadedDocumentsButton(consent: ConsentClickableTextConfig, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Button(
            modifier = Modifier.padding(vertical = 24.dp).semanticsText("uploadMoreButton"),
            text = stringResource(R.string.uploaded_upload_more),
            size = ButtonSize.Large,
            type = ButtonType.primary,
            enabled = true,
            onClick = onClick,
        )
        ConsentClickableText(config = consent)
    }
}

/** The list's footer once the limit of documents is reached. */
@Composable
private fun MaxItemsReachedText() {
    Text(
        text = stringResource(R.string.formFilesMaxItemsReached),
        modifier = Modifier.fillMaxWidth().padding(vertical = 32.dp).semanticsText("formFilesFooterMaxReachedView"),
        color = ThemeColors.error,
    )
}

/** Asks before every document is removed; its one button dismisses the sheet, then deletes. */
@Composable
private fun UploadedDocumentsDeleteAllSheet(state: FormBottomSheet, trackOriginScreen: () -> Unit, onActionClick: () -> Unit) {
    BottomSheet(
        state = state,
        title = stringResource(BelsaroStringIds.deleteAllDocumentsTitle),
        subtitle = stringResource(BelsaroStringIds.deleteAllDocumentsMessage, state.sheetId),
        actionText = null,
        trackBottomSheet = { TrackBottomSheetReference4(state)() },
        trackOriginScreen = trackOriginScreen,
    ) {
        DeleteAllDocumentsSheetContent(state, onActionClick)(this)
    }
}
