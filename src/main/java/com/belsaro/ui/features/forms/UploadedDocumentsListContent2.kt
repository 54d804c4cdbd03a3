/*
 * Holds the inputs for the uploaded-documents header and renders it when invoked: a navigation bar
 * driven by the list's scroll position, then a delete-all control.
 */
package com.belsaro.ui.features.forms

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.belsaro.ui.components.NavigationBar
import com.belsaro.ui.components.scrollPosition
import com.belsaro.ui.utils.NavIcon

class UploadedDocumentsListContent2(
    val navIcon: NavIcon,
    val lazyListState: LazyListState,
    val isEmpty: Boolean,
    val onDocumentClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        NavigationBar(
            navIcon,
            lazyListState.scrollPosition()
        )
        // The delete-all control fades in over 150 ms only when the list is not empty, and stays
        // hidden while it is empty.
        AnimatedVisibility(
            visible = isEmpty.not(),
            enter = fadeIn(
                animationSpec = tween(durationMillis = 150)
            )
        ) {
            // DeleteAllDocumentsContent returns a function that is applied to the
            // AnimatedVisibility scope, with onDocumentClick passed as the delete-all handler.
            DeleteAllDocumentsContent(
                onDeleteAllClick = onDocumentClick
            )(this)
        }
    }
}
