/*
 * Composable function object that shows or hides the uploaded-documents list with a fade. It
 * passes every list, footer and click argument unchanged into the animated content.
 */
package com.belsaro.ui.features.forms

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.ConsentClickableTextConfig

internal class UploadedDocumentsListScreenContent(
    private val isVisible: Boolean,
    private val lazyListState: LazyListState,
    private val documents: List<UploadedDocumentItem>,
    private val showFooter: Boolean,
    private val onDocumentClick: (UploadedDocumentItem) -> Unit,
    private val onDeleteClick: (UploadedDocumentItem) -> Unit,
    private val onPreviewClick: (UploadedDocumentItem) -> Unit,
    private val uiState: ConsentClickableTextConfig,
    private val onDismiss: () -> Unit,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
        // Only the enter transition is set, to FadeTransitionSpec, so the exit uses
        // AnimatedVisibility's default. The label names this animation in Compose tooling.
        return AnimatedVisibility(
            visible = isVisible,
            enter = FadeTransitionSpec,
            label = "screen_content",
        ) {
            // This content is composed only while visible or animating, so the document callbacks
            // can fire only in that window.
            UploadedDocumentsAnimatedContent(
                lazyListState = lazyListState,
                documents = documents,
                uiState = uiState,
                showFooter = showFooter,
                onDocumentClick = onDocumentClick,
                onDeleteClick = onDeleteClick,
                onPreviewClick = onPreviewClick,
                onDismiss = onDismiss,
            )
        }
    }
}
