/*
 * Renders the form's file list screen in two layers. The stateful overload wires a FormViewModel2
 * and a DocUploadLauncher to four bottom sheets. It also collects view-model flows and passes the
 * values to a stateless overload that draws only from its parameters and callbacks. User actions
 * go back as lambdas into view-model calls, with goBack and onNavigateToPreview passed along
 * rather than invoked here.
 */
package com.belsaro.ui.features.forms

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentActivity
import com.belsaro.R
import com.belsaro.ui.components.ButtonType
import com.belsaro.ui.components.ButtonSize
import com.belsaro.ui.components.Button
import com.belsaro.ui.components.Screen
import com.belsaro.ui.components.Divider
import com.belsaro.ui.theme.ThemeColors
import com.belsaro.ui.theme.AppTypography as Typography
import com.belsaro.ui.utils.BackHandler
import com.belsaro.ui.features.forms.model.FormFile
import com.belsaro.ui.utils.semanticsText
import com.belsaro.ui.global.models.UiString

/**
 * Fixed-height row shown only when the document list is empty: an icon centered over a drawn
 * circle, then a single line of secondary text.
 */
@Composable
fun EmptyStateItem() = Row(
    modifier = Modifier
        .padding(start = 20.dp, end = 20.dp)
        .height(77.dp),
    verticalAlignment = Alignment.CenterVertically
) {
    // Box centers both children, and the Image is declared after the Canvas, so it is drawn on top
    // of the 50dp circle.
    Box(contentAlignment = Alignment.Center) {
        // Circular background behind the icon
        Canvas(modifier = Modifier.size(50.dp)) {
            drawCircle(color = ThemeColors.iconBackground)
        }
        // A null contentDescription keeps this decorative icon out of accessibility;
        // ContentScale.Inside shrinks an oversized drawable but never enlarges a small one.
        Image(
            painter = painterResource(R.drawable.emptyStateIcon),
            contentDescription = null,
            contentScale = ContentScale.Inside
        )
    }

    // maxLines = 1 cuts off longer text instead of letting it grow past the row's fixed 77dp
    // height.
    Text(
        text = stringResource(R.string.formFilesEmptyState),
        modifier = Modifier.padding(start = 12.dp),
        color = ThemeColors.textSecondary,
        maxLines = 1,
        style = Typography.bodySmall
    )
}

@Composable
internal fun FormFilesScreen(
    viewModel: FormViewModel2,
    filesSelection: DocUploadLauncher,
    onNavigateToPreview: () -> Unit,
    goBack: () -> Unit
) {

    // Keyed on viewModel, so this runs once on entering composition and again only if a different
    // view model instance is passed.
    LaunchedEffect(viewModel) {
        viewModel.handleProcessPickedUriError()
    }
    // System back goes to the view model, which receives goBack instead of this screen calling it
    // directly.
    BackHandler { viewModel.onBackPressed(goBack) }
    // A picked source is handed straight to the launcher; dismissing the sheet only notifies the
    // view model.
    FormsFileSourcePickerBottomSheet(
        viewModel.formsFileSourcePickerBottomSheetState,
        { source -> filesSelection.launchSource(source) },
        { viewModel.onFileSourcePickerDismiss() }
    )
    FormsDeleteDocumentBottomSheet(
        viewModel.formsDeleteDocumentBottomSheetState,
        { viewModel.onDeleteDocumentConfirm() },
    )
    // This sheet and the next both receive goBack as their action, plus a callback that tracks the
    // screen they were opened from.
    FormsDocUploadErroneousRemovalSheet(
        viewModel.formsDocUploadErroneousRemovalSheetState,
        goBack,
        { viewModel.trackExitSheetOrigin() }
    )
    FormsDocUploadProgressInterruptionSheet(
        viewModel.formsDocUploadProgressInterruptionSheetState,
        goBack,
        { viewModel.trackUploadInterruptionOrigin() }
    )
    // Each collectAsState subscribes during composition, so a new flow value recomposes this call
    // with fresh arguments; documentName and documentId are read directly, not collected.
    FormFilesScreen(
        isEnabled = viewModel.isUploadingState.collectAsState().value,
        title = viewModel.documentName,
        subtitle = viewModel.documentId,
        documents = viewModel.fieldsState.collectAsState().value,
        isLoading = viewModel.isLoadingState.collectAsState().value,
        newFileButtonTitle = viewModel.errorMessageState.collectAsState().value,
        onItemClick = { item -> viewModel.onDocumentClick(item, onNavigateToPreview) },
        onFileRemove = { item -> viewModel.onFileRemove(item) },
        onFileUploadRetry = { item -> viewModel.onFileUploadRetry(item) },
        onMoreClick = { viewModel.onMoreClick() },
        completionButtonTitle = viewModel.documentType
    )
}

/**
 * Full-width row that centers one large primary button, which is always enabled and tagged through
 * semanticsText.
 */
@Composable
fun UploadButtonItem(
    text: String,
    onClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .semanticsText("newFileUploadButton"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center,
    ) {
        Button(
            modifier = Modifier.padding(vertical = 24.dp),
            text = text,
            size = ButtonSize.Large,
            type = ButtonType.primary,
            enabled = true,
            leadingIcon = painterResource(id = R.drawable.uploadIcon),
            onClick = onClick,
        )
    }
}

@Composable
internal fun FormFilesScreen(
    isEnabled: Boolean,
    title: String,
    subtitle: String,
    documents: List<FormFile>,
    isLoading: Boolean,
    newFileButtonTitle: String,
    onItemClick: (FormFile) -> Unit,
    onFileRemove: (FormFile) -> Unit,
    onFileUploadRetry: (FormFile) -> Unit,
    onMoreClick: () -> Unit,
    completionButtonTitle: UiString
) {
    // as? yields null when the context is not a FragmentActivity, and that null is what
    // BackPressedAction then receives.
    val activity = LocalContext.current as? FragmentActivity
    // Remembered so the top-bar divider reads the same scroll state that the LazyColumn updates.
    val listState = rememberLazyListState()
    // The divider appears only once the list can scroll backward, meaning it is no longer at its
    // very top.
    Screen(
        topBar = {
            Divider(enabled = listState.canScrollBackward)
        },
        content = {
            LazyColumn(state = listState) {
                // The header is a list item, so it scrolls away with the content.
                item {
                    Text(
                        text = title,
                        style = Typography.headlineSmall,
                    )
                    Text(
                        text = subtitle,
                        color = ThemeColors.textSecondary,
                        style = Typography.bodySmall,
                    )
                }
                // With documents = [], the list is the header, the empty-state row, a divider,
                // then the footers; with two documents, the empty row is skipped and two file rows
                // follow.
                if (documents.isEmpty()) {
                    item {
                        EmptyStateItem()
                        Divider()
                    }
                }
                // Every file row, including the last, gets all three callbacks and is followed by
                // a divider.
                items(documents) { item ->
                    FileListItemView(item, onItemClick, onFileRemove, onFileUploadRetry)
                    Divider()
                }
                item {
                    // isEnabled picks between the upload button, titled by newFileButtonTitle, and
                    // the max-items notice.
                    if (isEnabled) {
                        UploadButtonItem(
                            text = newFileButtonTitle,
                            onClick = onMoreClick
                        )
                    } else {
                        MaxItemsReachedInfoItem()
                    }
                }
                item {
                    // Disabled while loading. The button presses back, as the screen's BackHandler
                    // takes it: the sheets or goBack.
                    Button(
                        modifier = Modifier.padding(20.dp),
                        text = completionButtonTitle.formatString(),
                        size = ButtonSize.Large,
                        type = ButtonType.primary,
                        primary = !isLoading,
                        onClick = BackPressedAction(activity),
                    )
                }
            }
        })
}

@Composable
fun MaxItemsReachedInfoItem() {
    Row(
        modifier = Modifier
            .height(87.dp)
            .semanticsText("formFilesFooterMaxReachedView"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // fillMaxWidth makes TextAlign.Center center the caption across the whole row rather than
        // within the text's own width.
        Text(
            text = stringResource(id = R.string.formFilesMaxItemsReached),
            modifier = Modifier.fillMaxWidth(),
            style = Typography.caption,
            color = ThemeColors.error,
            textAlign = TextAlign.Center,
        )
    }
}
